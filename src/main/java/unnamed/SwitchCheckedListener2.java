/*
 * Forwards each check change on its button to PracticeQuestionView2.performMultiSelect with the
 * fixed argument 3 and the new checked state.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * <选项勾选状态切换监听>
 */
public class SwitchCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    public SwitchCheckedListener2(PracticeQuestionView2 practiceQuestionView) {
        owner = practiceQuestionView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        PracticeQuestionView2.performMultiSelect(owner, 3, flag);
    }

    public final PracticeQuestionView2 owner;

}
