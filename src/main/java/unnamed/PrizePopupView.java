/*
 * Popup that shows one of two prize views depending on whether the winner id given to showPrize
 * matches the current live viewer's id. In both cases it sets a countdown of 2 and starts a
 * one-second repeating task on a single shared Timer. hidePrize dismisses the popup and cancels
 * that task. The Timer and the countdown are shared by startTimer, cancelTimer and the static
 * accessors.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.Timer;
import java.util.TimerTask;

public class PrizePopupView extends BasePopupWindow {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread rather than on
     * the Timer's background thread.
     */
    public Handler handler;
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Set to 2 each time showPrize starts the timer, and read or lowered only through the two
     * static accessors.
     */
    public int countdown;

    public TextView selfPrizeText;
    public LinearLayout otherPrizeLayout;
    public TextView viewerNameText;

    public PrizePopupView(Context context) {
        super(context);

        timer = new Timer();
        handler = new Handler(Looper.getMainLooper());
    }

    public static int getCountdown(PrizePopupView view) {
        return view.countdown;
    }

    /**
     * Post-decrement, so it returns the value from before the change. With countdown at 2 it
     * returns 2 and leaves 1.
     */
    public static int decrementCountdown(PrizePopupView view) {
        return view.countdown--;
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_layout;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    public void initViews() {
        otherPrizeLayout = (LinearLayout) findView(R.id.other_prize);
        viewerNameText = (TextView) findView(R.id.prize_viewer_name);
        selfPrizeText = (TextView) findView(R.id.self_prize);
    }


    /**
     * Cancels only the task. The Timer thread stays alive, so a later showPrize can schedule on it
     * again.
     */
    public void hidePrize() {
        dismiss();
        cancelTimer();
    }

    /**
     * Cancels any earlier task first, so repeated calls never leave two tasks ticking. A fresh
     * task is created each time because a cancelled TimerTask can't be scheduled again;
     * Timer.schedule throws IllegalStateException for one.
     */
    public final void startTimer() {
        cancelTimer();
        this.timerTask = new PollingTimerTask(this);
        // A delay of 0 runs the first tick at once, then every 1000 ms on the Timer's own thread.
        timer.schedule(timerTask, 0, 1000L);
    }


    /**
     * Safe before the first start: with no task yet, this does nothing.
     */
    public final void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    public void showPrize(String viewerName, String viewerId) {
        Viewer viewer = DWLive.getInstance().getViewer();
        // With no current viewer from DWLive, neither view is changed and no timer starts.
        if (viewer == null) {
            return;
        }

        // viewerId is dereferenced here, so it must not be null.
        if (viewerId.equals(viewer.getId())) {
            selfPrizeText.setVisibility(View.VISIBLE);
            otherPrizeLayout.setVisibility(View.GONE);
            countdown = 2;
            startTimer();
        } else {
            selfPrizeText.setVisibility(View.GONE);
            otherPrizeLayout.setVisibility(View.VISIBLE);
            // Names longer than eight chars are cut to their first eight plus "...". For example,
            // "ABCDEFGHIJ" becomes "ABCDEFGH...", while an eight-char name is shown unchanged.
            if (viewerName.length() > 8) {
                viewerNameText.setText(viewerName.substring(0, 8) + "...");
            } else {
                viewerNameText.setText(viewerName);
            }

            countdown = 2;
            startTimer();
        }
    }

}
