/*
 * Wraps one call as a Runnable: when run, it asks the bridge's cActivity to show the toolbar.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowToolbarRunnable2 implements Runnable {
    public final JSInterface jsInterface;

    public ShowToolbarRunnable2(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.cActivity.showToolbar();
    }
}
