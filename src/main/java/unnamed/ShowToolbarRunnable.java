/*
 * Wraps one call as a Runnable: when run, it asks the bridge's mJSMethod to show the toolbar.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowToolbarRunnable implements Runnable {
    public final JSInterface jsInterface;

    public ShowToolbarRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showToolbar();
    }
}
