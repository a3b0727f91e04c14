/*
 * Receives an edited answer for a questionnaire position and stores it in the owning adapter's
 * SparseArray. The array is created on the first answer, and a later answer for the same position
 * replaces the earlier one.
 */
package unnamed;

import android.util.SparseArray;

import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireEditView;

public class QuestionnaireAnswerListener implements QuestionnaireEditView.a {

    public final QuestionAdapter owner;

    public QuestionnaireAnswerListener(QuestionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position, String content) {
        if(QuestionAdapter.getAnswers(owner) == null) {
            QuestionAdapter.setAnswers(owner, new SparseArray<String>());
        }
        QuestionAdapter.getAnswers(owner).put(position, content);
    }
}
