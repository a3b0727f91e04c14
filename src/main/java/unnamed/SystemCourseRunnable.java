/*
 * Runnable that, when run, calls showSharePosterDialog on the activity held by its
 * CourseFileDownloadCallback owner.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SystemCourseRunnable implements Runnable {
    public final CourseFileDownloadCallback owner;

    public SystemCourseRunnable(CourseFileDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showSharePosterDialog();
    }
}
