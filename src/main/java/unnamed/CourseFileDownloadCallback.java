/*
 * Handles the end of a course file download for the system course screen. Failure does nothing; on
 * success the file at the constructor's path is deleted, and the downloaded path becomes the
 * activity's poster image path before a UI-thread task built from this callback runs.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

import java.io.File;

/**
 * 课程文件下载回调
 */
public class CourseFileDownloadCallback implements DownloadCallback3 {

    public final SystemCourseActivity activity;
    public final String filePath;

    public CourseFileDownloadCallback(SystemCourseActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onDownloadFinished(boolean success, String filePath) {
        if (!success) {
            return;
        }

        try {
            // this.filePath is the constructor's path, not the parameter naming the new file; a
            // failed delete is ignored.
            final File file = new File(this.filePath);
            file.delete();
        } catch (Exception e) {
            // ignore
        }

        activity.posterImagePath = filePath;
        activity.runOnUiThread(new SystemCourseRunnable(this));
    }
}
