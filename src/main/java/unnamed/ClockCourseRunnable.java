/*
 * Runnable that calls ClockCourseActivity.accessNotifyDownloadState for the held activity, on
 * whatever thread runs it.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseRunnable implements Runnable {

    public final ClockCourseActivity activity;

    public ClockCourseRunnable(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClockCourseActivity.accessNotifyDownloadState(activity);
    }
}
