/*
 * Counts down for the given time and then hides the activity's tip layout. Ticks do nothing, so
 * the interval changes only how often callbacks fire, not the result.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * Hides the certificate tip when its time is up.
 */
public class DiplomaTipTimer extends CountDownTimer {
    public final ChapterDetailActivity activity;

    public DiplomaTipTimer(ChapterDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.tipLayout.setVisibility(View.GONE);
    }
}
