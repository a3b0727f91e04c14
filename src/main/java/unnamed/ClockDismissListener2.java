/*
 * Dismiss listener that cancels the course activity's countdown timer once its dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockDismissListener2 implements DialogInterface.OnDismissListener {
    public final ClockCourseActivity activity;

    public ClockDismissListener2(ClockCourseActivity countActivity) {
        this.activity = countActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The getter can return null, and the check keeps cancel from being called on null.
        if (ClockCourseActivity.getCountdownTimer(this.activity) != null) {
            ClockCourseActivity.getCountdownTimer(this.activity).cancel();
        }
    }
}
