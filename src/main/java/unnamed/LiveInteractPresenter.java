/*
 * Receives live-class interaction events (practice quizzes, roll call, lotteries, questionnaires,
 * votes, prizes and text messages) and turns each into a task run on the main thread. init must
 * run first: it keeps the application context, registers this presenter with the LiveManager
 * singleton and builds one component per feature. Most handlers drop the event while no view is
 * set, though a few post regardless. Static getters return the view and each component for a given
 * presenter, and posted tasks are built with this presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import org.json.JSONObject;

public class LiveInteractPresenter implements LiveInteractListener {
    public Context context;
    /**
     * Null until setView is called; while it is null, most events are dropped rather than queued.
     */
    public View view;
    public PopupController practiceComponent;
    public RollCallComponent rollCallComponent;
    public PrizeComponent prizeComponent;
    public LotteryComponent lotteryComponent;
    public QuestionnaireComponent questionnaireComponent;
    public VoteComponent voteComponent;

    public void init(Context context) {
        // The application context is kept rather than the caller's, so an activity passed in is
        // not held for the presenter's lifetime.
        this.context = context.getApplicationContext();
        // getInstance may return null. Registration is then skipped, but the components are still
        // built.
        LiveManager liveManager = LiveManager.getInstance();
        if (liveManager != null) {
            liveManager.setSpeakManager(this);
        }
        // Each component is created and initialised with the application context. Until this runs,
        // the component fields and their getters are null.
        practiceComponent = new PopupController();
        practiceComponent.initPopup(this.context);
        rollCallComponent = new RollCallComponent();
        rollCallComponent.init(this.context);
        prizeComponent = new PrizeComponent();
        prizeComponent.init(this.context);
        lotteryComponent = new LotteryComponent();
        lotteryComponent.init(this.context);
        questionnaireComponent = new QuestionnaireComponent();
        questionnaireComponent.init(this.context);
        voteComponent = new VoteComponent();
        voteComponent.init(this.context);
    }

    /**
     * Setting null again makes the view-checking handlers ignore later events.
     */
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Messages skip the view check and rely on showMessage's own thread handling.
     */
    @Override
    public void onMessage(String message) {
        this.showMessage(message);
    }

    @Override
    public void onExeternalQuestionnairePublish(String key, String externalUrl) {
        if (view == null) {
            return;
        }
        runOnMainThread(new ChatMessageRunnable(this, key, externalUrl));
    }

    @Override
    public void onPracticePublish(PracticeInfo practice) {
        // Null practices and already-answered ones are ignored, so an answered quiz is not shown
        // again.
        if (view != null && practice != null) {
            if (practice.isAnswered()) {
                return;
            }
            runOnMainThread(new PracticeInfoRunnable(this, practice));
        }
    }

    @Override
    public void onPracticeStop(String practiceId) {
        // Stop and close are posted even with no view set, unlike most other events.
        runOnMainThread(new StopQuizRunnable(this, practiceId));
    }

    @Override
    public void onPracticeClose(String practiceId) {
        runOnMainThread(new ClassTestCloseTask(this, practiceId));
    }

    @Override
    public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {
        if (view == null) {
            return;
        }
        runOnMainThread(new PracticeResultRunnable(this, practiceSubmitResultInfo));
    }

    @Override
    public void onPracticStatis(PracticeStatisInfo info) {
        if (view == null) {
            return;
        }
        runOnMainThread(new PracticeStatisTask(this, info));
    }

    @Override
    public void onPracticRanking(PracticeRankInfo info) {
    }

    @Override
    public void onRollCall(int signature) {
        if (view == null) {
            return;
        }
        runOnMainThread(new RollCallTask(this, signature));
    }

    @Override
    public void onLotteryResult(boolean status, String winningId, String nickname, String lotteryText) {
        if (view == null) {
            return;
        }
        runOnMainThread(new LotteryResultTask(this,status,winningId,nickname,lotteryText));
    }

    @Override
    public void onStartLottery(String lotteryId) {
        if (view == null) {
            return;
        }
        runOnMainThread(new StartLotteryTask(this, lotteryId));
    }

    @Override
    public void onStopLottery(String lotteryId) {
        if (view == null) {
            return;
        }
        runOnMainThread(new StopLotteryTask(this, lotteryId));
    }

    @Override
    public void onQuestionnaireStop(String id) {
        if (view == null) {
            return;
        }
        // The questionnaire id is not passed on; the posted task receives only the presenter.
        runOnMainThread(new DeferredDispatchRunnable(this));
    }

    @Override
    public void onQuestionnairePublish(QuestionnaireInfo questionnaire) {
        if (this.view == null) {
            return;
        }
        runOnMainThread(new QuestionnairePublishTask(this, questionnaire));
    }

    @Override
    public void onQuestionnaireStatis(QuestionnaireStatisInfo info) {
        if (this.view == null) {
            return;
        }
        runOnMainThread(new QuestionnaireStatisRunnable(this, info));
    }

    @Override
    public void onVoteStart(int voteId, int voteSum) {
        if (view == null) {
            return;
        }
        runOnMainThread(new VoteStartTask(this, voteId, voteSum));
    }

    @Override
    public void onVoteResult(JSONObject jsonObject) {
        if (view == null) {
            return;
        }
        runOnMainThread(new JsonSendTask(this, jsonObject));
    }

    @Override
    public void onVoteStop() {
        if (view == null) {
            return;
        }
        runOnMainThread(new HostRunnable(this));
    }

    @Override
    public void onPrizeSend(int type, String userId, String img) {
        if (view == null) {
            return;
        }
        // The task takes img before userId, the reverse of this method's parameter order.
        runOnMainThread(new PrizeSendTask(this, type, img, userId));
    }

    public final void showToast(final String message) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The task runs inline on the main thread and is posted to the main looper from any other
     * thread. A posted task runs only after this call returns.
     */
    public void runOnMainThread(Runnable runnable) {
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }

    public void showMessage(String message) {
        if (!isMainThread()) {
            // Off the main thread, the toast is deferred through a DeferredCall holding the
            // message.
            new Handler(Looper.getMainLooper()).post(new DeferredCall(this, message));
        } else {
            showToast(message);
        }
    }

    public final boolean isMainThread() {
        // A thread with no looper gets null here and so counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The static getters return fields directly, so they give null before setView or init has run.
     */
    public static View getView(LiveInteractPresenter presenter) {
        return presenter.view;
    }

    /**
     * Static form that lets code holding a presenter show a toast through the instance method.
     */
    public static void showToast(LiveInteractPresenter presenter, String string) {
        presenter.showToast(string);
    }

    public static PopupController getPracticeComponent(LiveInteractPresenter presenter) {
        return presenter.practiceComponent;
    }

    public static LotteryComponent getLotteryComponent(LiveInteractPresenter presenter) {
        return presenter.lotteryComponent;
    }


    public static PrizeComponent getPrizeComponent(LiveInteractPresenter presenter) {
        return presenter.prizeComponent;
    }


    public static QuestionnaireComponent getQuestionnaireComponent(LiveInteractPresenter presenter) {
        return presenter.questionnaireComponent;
    }

    public static VoteComponent getVoteComponent(LiveInteractPresenter presenter) {
        return presenter.voteComponent;
    }

    public static RollCallComponent getRollCallComponent(LiveInteractPresenter presenter) {
        return presenter.rollCallComponent;
    }
}
