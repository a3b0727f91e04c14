package unnamed;

import android.content.Context;
import android.view.View;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

/**
 * The live room's questionnaires: the questionnaire to fill in, an outside questionnaire (a link),
 * the notice that the teacher stopped it, and its statistics.
 */
public class VoteComponent {
    public Context context;
    public QuestionnaireView questionnaireView;
    public QuestionnaireDialog externalDialog;
    public QuestionnaireStopLayout stopLayout;
    public QuestionnaireStatisDialog statisDialog;

    public void init(Context context) {
        this.context = context;
        questionnaireView = new QuestionnaireView(context);
        externalDialog = new QuestionnaireDialog(context);
        stopLayout = new QuestionnaireStopLayout(context);
        statisDialog = new QuestionnaireStatisDialog(context);
    }

    public void showQuestionnaire(View view, QuestionnaireInfo info) {
        questionnaireView.showQuestionnaire(info);
        questionnaireView.show(view);
    }

    /** An outside questionnaire: its title and its link. */
    public void show(View view, String title, String url) {
        externalDialog.showContent(title, url);
        externalDialog.show(view);
    }

    /** The teacher stopped the questionnaire: one not yet sent goes, with a notice. */
    public void attach(View view) {
        if (questionnaireView.isShowing() && !questionnaireView.isSubmitted()) {
            questionnaireView.dismiss();
            stopLayout.show(view);
        }
    }

    public void showQuestionnaireStatis(View view, QuestionnaireStatisInfo info) {
        statisDialog.bindQuestionnaire(info);
        statisDialog.show(view);
    }
}
