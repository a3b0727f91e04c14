/*
 * Runnable that, when run, refreshes a SystemCourseActivity's download state through its static
 * refreshDownloadState helper.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class RefreshCourseTask implements Runnable {

    public final SystemCourseActivity activity;

    public RefreshCourseTask(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemCourseActivity.refreshDownloadState(activity);
    }
}
