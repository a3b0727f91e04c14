/*
 * Download callback for the course activity. On success it deletes the file at filePath, stores
 * the new image path on the activity and posts a refresh to the UI thread.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

import java.io.File;

public class DeleteFileCallback implements DownloadCallback3 {
    public final ClockCourseActivity activity;
    public final String filePath;

    public DeleteFileCallback(ClockCourseActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onDownloadFinished(boolean success, String imagePath) {
        if (!success) {
            return;
        }
        try {
            // A failed download returns before this, leaving the file and path as they were. Any
            // exception from delete is swallowed so the path update still runs.
            new File(filePath).delete();
        } catch (Exception ignored) {
        }
        ClockCourseActivity.setImagePath(activity, imagePath);
        activity.runOnUiThread(new ImagePathUpdatedRunnable(this));
    }
}
