/*
 * Check-change listener that passes each change to the static
 * PracticeQuestionView2.performMultiSelect, with the owner view, the fixed value 5 and the new
 * checked state.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView2 owner;

    public CheckChangeForwarder(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PracticeQuestionView2.performMultiSelect(owner, 5, isChecked);
    }
}
