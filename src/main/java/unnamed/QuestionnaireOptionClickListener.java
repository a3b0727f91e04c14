/*
 * Toggles one of two checkable views of the questionnaire option on each click, choosing which one
 * from a boolean the option view supplies.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireOptionView;

public class QuestionnaireOptionClickListener implements View.OnClickListener {
    public final QuestionnaireOptionView view;

    public QuestionnaireOptionClickListener(QuestionnaireOptionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (QuestionnaireOptionView.a(this.view)) {
            // The toggle inverts the current isChecked, so two clicks bring it back to its first
            // state.
            QuestionnaireOptionView.b(this.view).setChecked(!QuestionnaireOptionView.b(this.view).isChecked());
        } else {
            QuestionnaireOptionView.c(this.view).setChecked(!QuestionnaireOptionView.c(this.view).isChecked());
        }
    }
}
