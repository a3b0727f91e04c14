/*
 * Runnable that shows the loading indicator of the system course activity it holds. This lets the
 * call be posted for later execution.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class ShowLoadingRunnable implements Runnable {
    public final SystemCourseActivity activity;

    public ShowLoadingRunnable(SystemCourseActivity systemCourseActivity) {
        this.activity = systemCourseActivity;
    }

    @Override
    public void run() {
        this.activity.showLoading();
    }
}
