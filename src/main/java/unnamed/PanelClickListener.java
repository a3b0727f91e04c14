/*
 * On a panel click, selects option index 0 of the held PracticeQuestionView through its static
 * selectSingleOptionFrom helper.
 */
package unnamed;

import android.view.View;

public class PanelClickListener implements View.OnClickListener {
    public final PracticeQuestionView lock;

    public PanelClickListener(PracticeQuestionView questionView) {
        this.lock = questionView;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView.selectSingleOptionFrom(lock,0);
    }
}
