/*
 * Wraps one call as a Runnable: when run, it asks the bridge's mJSMethod to show the status bar.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowStatusbarRunnable implements Runnable {
    public final JSInterface jsInterface;

    public ShowStatusbarRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showStatusBar();
    }
}
