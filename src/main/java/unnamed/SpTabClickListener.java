/*
 * Click handler that calls PracticeQuestionView2.performSingleSelect on its owner with 2,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class SpTabClickListener implements View.OnClickListener {
    public final PracticeQuestionView2 owner;

    public SpTabClickListener(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView2.performSingleSelect(owner, 2);
    }
}
