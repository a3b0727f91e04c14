/*
 * Popup that shows a live-room questionnaire and reports the SDK's submit result.
 * showQuestionnaire resets state, builds a QuestionAdapter list for the new questionnaire, and
 * wires the close and submit listeners. onSubmitResult then posts the result tip and, on success,
 * follows the questionnaire's submitted action. The static accessors take the view as an argument
 * and expose its views and data to helper classes. initViews must have filled the view fields
 * before either method runs.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;

public class QuestionnaireView extends BasePopupWindow implements
        SocketQuestionnaireHandler.QuestionnaireListener {
    public RecyclerView questionList;
    public Button submitButton;
    public TextView tipView;
    public Context context3;
    public QuestionnaireInfo questionnaireInfo;
    public QuestionAdapter questionAdapter;
    public boolean submitted;
    public int submittedAction;
    public ImageView closeButton;

    public QuestionnaireView(Context context) {
        super(context);
        context3 = context;
    }

    public static void hideKeyboardOf(QuestionnaireView view) {
        view.hideSoftKeyboard();
    }

    public static Button submitButtonOf(QuestionnaireView view) {
        return view.submitButton;
    }

    public static QuestionAdapter questionAdapterOf(QuestionnaireView view) {
        return view.questionAdapter;
    }

    public static Context contextOf(QuestionnaireView view) {
        return view.context3;
    }

    public static TextView tipViewOf(QuestionnaireView view) {
        return view.tipView;
    }

    public static QuestionnaireInfo questionnaireInfoOf(QuestionnaireView view) {
        return view.questionnaireInfo;
    }

    public static ImageView closeButtonOf(QuestionnaireView view) {
        return view.closeButton;
    }

    /**
     * Uses the question list's window token, so it needs initViews to have set questionList first.
     */
    public final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context3.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = questionList;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    @Override
    public int getLayoutId() {
        return R.layout.questionnaire_layout;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    /**
     * Stays true after a successful submit until the next showQuestionnaire call.
     */
    public boolean isSubmitted() {
        return submitted;
    }

    @Override
    public void initViews() {
        questionList = (RecyclerView) findView(ViewIds.questionnaire_list);
        submitButton = (Button) findView(ViewIds.btn_submit);
        tipView = (TextView) findView(ViewIds.tip);
        closeButton = (ImageView) findView(ViewIds.close);
    }

    @Override
    public void onSubmitResult(boolean isSuccess, String tip) {
        // The result tip is posted whether or not the submission succeeded.
        tipView.post(new ExamSubmitResultRunnable(this, isSuccess, tip));
        if (isSuccess) {
            submitted = true;
            // Submitted action 1 posts ShowAndStartRunnable to the list at once; any other value
            // posts SyncRunnable to the tip view 3000 ms later.
            if (submittedAction == 1) {
                questionList.post(new ShowAndStartRunnable(this));
            } else {
                tipView.postDelayed(new SyncRunnable(this), 3000);
            }
        }
    }

    public void showQuestionnaire(QuestionnaireInfo info) {
        // Clears the submitted flag and hides the tip before rebuilding the adapter for the new
        // questionnaire.
        submitted = false;
        questionnaireInfo = info;
        submittedAction = questionnaireInfo.getSubmitedAction();
        tipView.setVisibility(View.INVISIBLE);
        submitButton.setEnabled(true);
        questionAdapter = new QuestionAdapter(context3, questionnaireInfo);
        questionList.setLayoutManager(new LinearLayoutManager(context3));
        questionList.setAdapter(questionAdapter);
        // Forcibly 0 shows the close button; any other value, for example 1, hides it.
        int visibility = info.getForcibly() == 0 ? View.VISIBLE : View.INVISIBLE;
        closeButton.setVisibility(visibility);
        // New listeners are set on each show and replace those from the previous questionnaire.
        closeButton.setOnClickListener(new QuestionnaireCloseListener(this));
        submitButton.setOnClickListener(new QuestionnaireSubmitListener(this));
    }
}
