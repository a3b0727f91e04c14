/*
 * Forwards a checkbox toggle to the owning practice question view as a change of the
 * multiple-choice option at fixed index 3, carrying the new checked state.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final PracticeQuestionView owner;

        public CheckedChangeListener(PracticeQuestionView owner) {
            this.owner = owner;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            PracticeQuestionView.selectMultiOptionFrom(this.owner, 3, isChecked);
        }
    }
