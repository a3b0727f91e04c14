/*
 * Forwards each check change of a compound button to PracticeQuestionView.selectMultiOptionFrom
 * for its owner. Every call passes the fixed argument 5 together with the new checked state.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionView owner;

    public CheckChangeListener(PracticeQuestionView view) {
        this.owner = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionView.selectMultiOptionFrom(this.owner, 5, isChecked);
    }
}
