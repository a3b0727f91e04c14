/*
 * Checked-change listener that forwards every toggle to the question view's multi-select handler
 * for option index 0.
 */
package unnamed;

import android.widget.CompoundButton;

public class SwitchCheckedListener3 implements CompoundButton.OnCheckedChangeListener
{
  public final PracticeQuestionView2 presenter;
  
  public SwitchCheckedListener3(PracticeQuestionView2 questionView)
  {
    presenter = questionView;
  }
  
  public void onCheckedChanged(CompoundButton button, boolean checked)
  {
    PracticeQuestionView2.performMultiSelect(presenter, 0, checked);
  }
}
