/*
 * Click handler for a questionnaire option that toggles one of two checkable views. When
 * QuestionnaireOptionView.a returns true it flips the view from b, otherwise the view from c.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireOptionView;

public class QuestionnaireOptionClickListener2 implements View.OnClickListener {
    public final QuestionnaireOptionView view;

    public QuestionnaireOptionClickListener2(QuestionnaireOptionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView)
    {
        if (QuestionnaireOptionView.a(this.view)) {
            // Each click inverts the current checked state, so two clicks restore it.
            QuestionnaireOptionView.b(this.view).setChecked(!QuestionnaireOptionView.b(this.view).isChecked());
        } else {
            QuestionnaireOptionView.c(this.view).setChecked(!QuestionnaireOptionView.c(this.view).isChecked());
        }
    }
}
