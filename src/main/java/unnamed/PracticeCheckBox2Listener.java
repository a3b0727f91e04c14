package unnamed;

import android.widget.CompoundButton;

/**
 * The third option (C) of a several-answer practice is ticked or not.
 */
public class PracticeCheckBox2Listener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView owner;

    public PracticeCheckBox2Listener(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionView.selectMultiOptionFrom(owner, 2, isChecked);
    }
}
