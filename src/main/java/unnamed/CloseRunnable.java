/*
 * When run, it ends the screen that the JS bridge holds in mActivity by calling that screen's
 * finish.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class CloseRunnable implements Runnable {
    public final JSInterface jsInterface;

    public CloseRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mActivity.finish();
    }
}
