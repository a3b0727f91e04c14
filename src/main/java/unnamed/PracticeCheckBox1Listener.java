package unnamed;

import android.widget.CompoundButton;

/**
 * The second option (B) of a several-answer practice is ticked or not.
 */
public class PracticeCheckBox1Listener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView owner;

    public PracticeCheckBox1Listener(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionView.selectMultiOptionFrom(owner, 1, isChecked);
    }
}
