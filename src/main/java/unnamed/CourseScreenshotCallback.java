/*
 * Receives screenshot results for the system course activity; a failed result is ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseScreenshotCallback implements ImageCallback {
    public final SystemCourseActivity activity;

    public CourseScreenshotCallback(SystemCourseActivity systemCourseActivity) {
        this.activity = systemCourseActivity;
    }

    @Override
    public void callback(boolean success, Bitmap bitmap) {
        if (success) {
            // The bitmap is stored before the UI-thread post, so ScreenshotReadyRunnable can read
            // it from the activity.
            this.activity.thumbBitmap = bitmap;
            this.activity.runOnUiThread(new ScreenshotReadyRunnable(this));
        }
    }
}
