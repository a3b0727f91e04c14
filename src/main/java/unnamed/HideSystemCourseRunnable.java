package unnamed;

/**
 * Closes the course page a second after the page asked to jump elsewhere and close.
 */
public class HideSystemCourseRunnable implements Runnable {
    public final JsBridgeHandler host;

    public HideSystemCourseRunnable(JsBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        JsBridgeHandler.getSystemCourseActivity(host).finish();
    }
}
