package unnamed;

import android.widget.CompoundButton;

/**
 * The fifth option (E) of a several-answer practice is ticked or not.
 */
public class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView2 owner;

    public ToggleListener(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionView2.performMultiSelect(owner, 4, isChecked);
    }
}
