/*
 * Any click on the attached view calls PracticeQuestionView2.performSingleSelect for the owner
 * with the fixed argument 5.
 */
package unnamed;

import android.view.View;

public class ModeSwitchClickListener implements View.OnClickListener {
    public final PracticeQuestionView2 owner;

    public ModeSwitchClickListener(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView2.performSingleSelect(owner, 5);
    }
}
