package unnamed;

import android.view.View;

/**
 * The close button of the landscape practice popup.
 */
public class PracticeCloseClickListener implements View.OnClickListener {
    public final PracticeQuestionView owner;

    public PracticeCloseClickListener(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
