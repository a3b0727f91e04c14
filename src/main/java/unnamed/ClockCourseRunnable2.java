/*
 * When run, passes a tab index, a count and a title captured at construction into
 * ClockCourseActivity, calling three static setters in turn and then asking the activity to load a
 * thumbnail with that same title string.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseRunnable2 implements Runnable {
    public final ClockCourseActivity activity;
    public final int tabIndex;
    public final int count;
    public final String title;

    public ClockCourseRunnable2(ClockCourseActivity activity, int tabIndex, int count, String title) {
        this.activity = activity;
        this.tabIndex = tabIndex;
        this.count = count;
        this.title = title;
    }

    @Override
    public void run() {
        ClockCourseActivity.setPendingValue(activity, tabIndex);
        ClockCourseActivity.setPendingFlag(activity, count);
        ClockCourseActivity.setImagePath(activity, title);
        ClockCourseActivity.accessLoadThumbnail(activity, title);
    }
}
