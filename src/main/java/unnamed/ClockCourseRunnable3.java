/*
 * When run, asks ClockCourseActivity to show its share image dialog for the activity held by the
 * ClockShareCallback it was built with.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseRunnable3 implements Runnable {
    public final ClockShareCallback owner;

    public ClockCourseRunnable3(ClockShareCallback clockShareCallback) {
        this.owner = clockShareCallback;
    }

    @Override
    public void run() {
        ClockCourseActivity.accessShowShareImageDialog(this.owner.activity);
    }
}
