/*
 * On a successful image result, stores the bitmap on the clock course activity and then runs
 * ClockCourseRunnable3 on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockShareCallback implements ImageCallback {
    public final ClockCourseActivity activity;

    public ClockShareCallback(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean success, Bitmap bitmap) {
        // A failed result leaves the activity untouched and schedules nothing.
        if (!success) {
            return;
        }
        ClockCourseActivity.setThumbBitmap(activity, bitmap);
        activity.runOnUiThread(new ClockCourseRunnable3(this));
    }
}
