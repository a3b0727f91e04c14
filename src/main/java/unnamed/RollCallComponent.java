/*
 * Owns four practice popups, all created in init, which must run before any other call. Showing a
 * practice, showing a submit result and close first dismiss every popup, so only one of them shows
 * after each. stop hides only the two question popups and asks DWLive for the practice's
 * statistics. showStatis fills and shows the statistics popup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;

/**
 * The live room's practices (quizzes): the question popup (portrait or landscape), the result of
 * the viewer's answer, and the room's statistics.
 */
public class RollCallComponent {
    public Context context;
    public PracticeQuestionView2 questionView;
    public PracticeQuestionView landQuestionView;
    public PracticeResultView resultView;
    public PracticeStatisView statisView;
    /**
     * Holds the id of the last practice shown. stop and close use their own parameter, not this
     * field.
     */
    public String practiceId;

    public void init(Context context) {
        this.context = context;
        questionView = new PracticeQuestionView2(context);
        landQuestionView = new PracticeQuestionView(context);
        resultView = new PracticeResultView(context);
        statisView = new PracticeStatisView(context);
    }

    public final boolean isLandscape(View view) {
        // Orientation is read at show time from the view's resources, so a rotation later does not
        // swap an open popup.
        return view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void showPractice(View view, PracticeInfo practiceInfo) {
        practiceId = practiceInfo.getId();
        // Clears any leftover question, result or statistics popup before the new question
        // appears.
        dismissAll();
        if (isLandscape(view)) {
            // Landscape uses PracticeQuestionView through setPracticeInfo, and portrait uses
            // PracticeQuestionView2 through showQuestion.
            landQuestionView.setPracticeInfo(practiceInfo);
            landQuestionView.show(view);
        } else {
            questionView.showQuestion(practiceInfo);
            questionView.show(view);
        }
    }

    /** The teacher stopped the practice: the question goes, and the room's statistics show. */
    public void stop(String practiceId) {
        if (questionView.isShowing()) {
            questionView.dismiss();
        }
        if (landQuestionView.isShowing()) {
            landQuestionView.dismiss();
        }
        // Requests statistics for the id passed in. An open result or statistics popup is left
        // untouched here.
        DWLive.getInstance().getPracticeStatis(practiceId);
    }

    /** The teacher closed the practice: every practice popup goes. */
    public void close(String practiceId) {
        // The practice id is not read; every popup goes, whichever practice is closed.
        dismissAll();
    }

    public void showPracticeSubmitResult(View view, PracticeSubmitResultInfo result) {
        // The result replaces whatever practice popup was up, such as the question just answered.
        dismissAll();
        resultView.showResult(result);
        resultView.show(view);
    }

    public void showStatis(View view, PracticeStatisInfo info) {
        statisView.showStatis(info);
        // When statistics already show, only their content is refreshed and the popup is not shown
        // again.
        if (!statisView.isShowing()) {
            statisView.show(view);
        }
    }

    /**
     * Each popup is dismissed only while showing, so a popup that is already closed is not
     * dismissed again.
     */
    public final void dismissAll() {
        if (questionView.isShowing()) {
            questionView.dismiss();
        }
        if (landQuestionView.isShowing()) {
            landQuestionView.dismiss();
        }
        if (resultView.isShowing()) {
            resultView.dismiss();
        }
        if (statisView.isShowing()) {
            statisView.dismiss();
        }
    }
}
