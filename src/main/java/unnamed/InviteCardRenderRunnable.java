package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * Runs on the UI thread once the invite card is drawn to path: the thumbnail for sharing is made
 * first, then the poster is compressed (see ScreenshotReadyRunnable).
 */
public class InviteCardRenderRunnable implements Runnable {
    public final SystemCourseActivity activity;
    public final int width;
    public final int height;
    public final String path;

    public InviteCardRenderRunnable(SystemCourseActivity activity, int width, int height, String path) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.path = path;
    }

    @Override
    public void run() {
        activity.imageWidth = width;
        activity.imageHeight = height;
        activity.posterImagePath = path;
        activity.createThumbnail(path);
    }
}
