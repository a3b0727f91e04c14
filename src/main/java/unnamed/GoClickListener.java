package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * The go button of an outside questionnaire: the popup closes and the questionnaire's page opens.
 */
public class GoClickListener implements View.OnClickListener {
    public final QuestionnaireDialog owner;
    public final String url;

    public GoClickListener(QuestionnaireDialog owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
        SystemCourseActivity.startWebWithNewTask(QuestionnaireDialog.contextOf(owner), url);
    }
}
