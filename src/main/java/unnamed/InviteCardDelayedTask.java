package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * Shows the loading view while the invite card is being made.
 */
public class InviteCardDelayedTask implements Runnable {
    public final ClockCourseActivity activity;

    public InviteCardDelayedTask(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading();
    }
}
