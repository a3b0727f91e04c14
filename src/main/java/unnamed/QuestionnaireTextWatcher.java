/*
 * Sends questionnaire text input onward after each edit. beforeTextChanged and onTextChanged do
 * nothing; afterTextChanged checks that both the view's a() and b() are non-null, then passes
 * c()'s value and the current text of a()'s view to b()'s a method.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireEditView;

public class QuestionnaireTextWatcher implements TextWatcher {
    public final QuestionnaireEditView editView;

    public QuestionnaireTextWatcher(QuestionnaireEditView editView) {
        this.editView = editView;
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        // Without both null checks, an edit made before the view is fully set up would throw when
        // reading the text or calling the method.
        if (QuestionnaireEditView.a(this.editView) != null && QuestionnaireEditView.b(this.editView) != null) {
            QuestionnaireEditView.b(this.editView).a(QuestionnaireEditView.c(this.editView), QuestionnaireEditView.a(this.editView).getText().toString());
        }

    }
}
