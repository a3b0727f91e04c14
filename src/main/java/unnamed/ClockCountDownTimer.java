/*
 * Drives the activity's send-code button. Each tick writes the remaining whole seconds into it,
 * and the finish restores its label and enables it again.
 */
package unnamed;

import com.norrevex.android.R;
import android.os.CountDownTimer;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCountDownTimer extends CountDownTimer {
    public final ClockCourseActivity activity;

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Every callback checks the button for null first, so a missing button makes the call a
        // no-op.
        if (ClockCourseActivity.getSendCodeButton(this.activity) != null) {
            ClockCourseActivity.getSendCodeButton(this.activity).setText(R.string.clock_count_down_timer_activity);
            ClockCourseActivity.getSendCodeButton(this.activity).setEnabled(true);
        }
    }

    public ClockCountDownTimer(ClockCourseActivity clockCourseActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = clockCourseActivity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        if (ClockCourseActivity.getSendCodeButton(this.activity) != null) {
            // Integer division truncates, so 59999 ms left shows as 59.
            ClockCourseActivity.getSendCodeButton(this.activity).setText(this.activity.getString(R.string.text_clock_count_down_timer, new Object[]{Long.valueOf(millisUntilFinished / 1000)}));
        }
    }
}
