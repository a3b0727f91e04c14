/*
 * Forwards each checked-state change to the owner's performMultiSelect, passing the fixed value 2
 * and the new checked state.
 */
package unnamed;

import android.widget.CompoundButton;

public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PracticeQuestionView2 owner;

    public SwitchCheckedListener(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PracticeQuestionView2.performMultiSelect(this.owner, 2, isChecked);
    }
}
