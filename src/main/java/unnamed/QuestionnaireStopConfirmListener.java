package unnamed;

import android.view.View;

/**
 * The button of the notice that the teacher stopped the questionnaire.
 */
public class QuestionnaireStopConfirmListener implements View.OnClickListener {
    public final QuestionnaireStopLayout owner;

    public QuestionnaireStopConfirmListener(QuestionnaireStopLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
