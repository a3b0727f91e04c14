package unnamed;

/**
 * The poster's thumbnail is ready: the drawn poster is compressed next, and the poster dialog
 * shows when that is done.
 */
public class ScreenshotReadyRunnable implements Runnable {
    public final CourseScreenshotCallback owner;

    public ScreenshotReadyRunnable(CourseScreenshotCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.compressPosterImage(owner.activity.posterImagePath);
    }
}
