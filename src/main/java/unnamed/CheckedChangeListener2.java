/*
 * Forwards a check-state change on this option box to the practice question view as option 4,
 * together with whether the box is now checked.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView owner;

    public CheckedChangeListener2(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionView.selectMultiOptionFrom(owner, 4, isChecked);
    }
}
