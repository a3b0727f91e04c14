package unnamed;

import android.view.View;

/**
 * The close button of the questionnaire popup: the keyboard and the popup go.
 */
public class QuestionnaireCloseListener implements View.OnClickListener {
    public final QuestionnaireView owner;

    public QuestionnaireCloseListener(QuestionnaireView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        QuestionnaireView.hideKeyboardOf(owner);
        owner.dismiss();
    }
}
