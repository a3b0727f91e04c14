package unnamed;

import android.view.View;

/**
 * The fifth option (E) of a one-answer practice is chosen.
 */
public class PracticeRadio4ClickListener implements View.OnClickListener {
    public final PracticeQuestionView owner;

    public PracticeRadio4ClickListener(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PracticeQuestionView.selectSingleOptionFrom(owner, 4);
    }
}
