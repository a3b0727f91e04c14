/*
 * Relays a check-state change of a compound button to PracticeQuestionView.selectMultiOptionFrom
 * for the owning question view, always with option index 0 and the new checked state.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView owner;

    public CheckChangeListener2(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionView.selectMultiOptionFrom(owner, 0, isChecked);
    }
}
