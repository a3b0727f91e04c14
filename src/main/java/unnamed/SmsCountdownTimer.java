package unnamed;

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
        if (activity.countdownView != null) {
            activity.countdownView.setText(activity.getString(2131821315, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (activity.countdownView != null) {
            activity.countdownView.setText(2131820931);
            activity.countdownView.setEnabled(true);
        }
    }
}
