package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * The page's picture is saved: its thumbnail is loaded, after which the share dialog shows it.
 */
public class ImagePathUpdatedRunnable implements Runnable {
    public final DeleteFileCallback owner;

    public ImagePathUpdatedRunnable(DeleteFileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClockCourseActivity.accessLoadThumbnail(owner.activity, owner.activity.imagePath);
    }
}
