/*
 * Cancels the course activity's resend timer when the SMS dialog it is set on is dismissed, so no
 * later tick touches the label.
 */
package unnamed;

import android.content.DialogInterface;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * Stops the resend countdown when the SMS code dialog goes away.
 */
public class SmsDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SystemCourseActivity activity;

    public SmsDialogDismissListener(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The timer is null when no countdown has been started.
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
        }
    }
}
