/*
 * Wraps one call as a Runnable: when run, it asks the bridge's mJSMethod to show the share button.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowShareMarkRunnable implements Runnable {
    public final JSInterface jsInterface;

    public ShowShareMarkRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showShareButton();
    }
}
