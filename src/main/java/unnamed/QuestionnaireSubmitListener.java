/*
 * Submits the answers of a QuestionnaireView, reading and changing that view's parts through its
 * static accessors. The keyboard is hidden and the submit button disabled first. The button is
 * enabled again only on the two local failure paths, unanswered questions or no network, and each
 * of these also shows a tip with its own message. On the send path the button stays disabled and
 * the tip is hidden, and the QuestionnaireView itself is passed to sendQuestionnaireAnswer with
 * the questionnaire id and the adapter's answers.
 */
package unnamed;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.util.NetworkUtils;

import org.json.JSONException;

public class QuestionnaireSubmitListener implements View.OnClickListener {

    /**
     * 提交调查问卷：未答完或网络不可用时显示提示并恢复提交按钮
     */
    @Override
    public void onClick(View view) {
        QuestionnaireView.hideKeyboardOf(this.owner);
        QuestionnaireView.submitButtonOf(this.owner).setEnabled(false);

        if (QuestionnaireView.questionAdapterOf(this.owner).isAllAnswered()) {
            try {
                if (NetworkUtils.isNetworkAvailable(QuestionnaireView.contextOf(this.owner))) {
                    QuestionnaireView.tipViewOf(this.owner).setVisibility(View.INVISIBLE);
                    DWLive.getInstance().sendQuestionnaireAnswer(this.owner, QuestionnaireView.questionnaireInfoOf(this.owner).getId(), QuestionnaireView.questionAdapterOf(this.owner).getAnswers());
                } else {
                    QuestionnaireView.submitButtonOf(this.owner).setEnabled(true);
                    QuestionnaireView.tipViewOf(this.owner).setVisibility(View.VISIBLE);
                    QuestionnaireView.tipViewOf(this.owner).setText("网络异常，提交失败，请重试。");
                    QuestionnaireView.tipViewOf(this.owner).setTextColor(-2082246);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            QuestionnaireView.submitButtonOf(this.owner).setEnabled(true);
            QuestionnaireView.tipViewOf(this.owner).setVisibility(View.VISIBLE);
            QuestionnaireView.tipViewOf(this.owner).setText("您尚有部分题目未回答，请检查。");
            QuestionnaireView.tipViewOf(this.owner).setTextColor(-2082246);
        }

    }

    public QuestionnaireSubmitListener(QuestionnaireView owner) {
        this.owner = owner;
    }

    public final QuestionnaireView owner;
}
