/*
 * Wraps one call as a Runnable: when run, it asks the bridge's cActivity to show the status bar.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowStatusbarRunnable3 implements Runnable {
    public final JSInterface jsInterface;

    public ShowStatusbarRunnable3(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.cActivity.showStatusbar();
    }
}
