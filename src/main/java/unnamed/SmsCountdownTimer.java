/*
 * Drives the course screen's resend label from an Android CountDownTimer. Each tick writes the
 * whole seconds left into the activity's countdownView. The finish puts back the plain label text
 * and enables the view.
 */
package unnamed;

import com.norrevex.android.R;
import android.os.CountDownTimer;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * Counts down the seconds until the SMS code may be sent again, on the dialog's resend button.
 */
public class SmsCountdownTimer extends CountDownTimer {
    public final SystemCourseActivity activity;

    public SmsCountdownTimer(SystemCourseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Both callbacks skip the update when countdownView is null, so a tick with no label set
        // does nothing.
        if (activity.countdownView != null) {
            // Integer division drops the fraction, so 4,800 ms left shows 4.
            activity.countdownView.setText(activity.getString(R.string.text_clock_count_down_timer, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (activity.countdownView != null) {
            activity.countdownView.setText(R.string.clock_count_down_timer_activity);
            activity.countdownView.setEnabled(true);
        }
    }
}
