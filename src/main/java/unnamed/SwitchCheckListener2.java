/*
 * Checked-change listener that passes index 1 and the new checked state to the question view's
 * performMultiSelect, whichever button fired.
 */
package unnamed;

import android.widget.CompoundButton;

public class SwitchCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView2 questionView;

    public SwitchCheckListener2(PracticeQuestionView2 practiceQuestionView2) {
        this.questionView = practiceQuestionView2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PracticeQuestionView2.performMultiSelect(this.questionView, 1, isChecked);
    }
}
