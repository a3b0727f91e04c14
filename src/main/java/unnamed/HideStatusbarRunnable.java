/*
 * Wraps a call to hideStatusBar on the JSInterface's mJSMethod in a Runnable, so it runs wherever
 * the runnable is posted.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class HideStatusbarRunnable implements Runnable {
    public final JSInterface jsInterface;

    public HideStatusbarRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideStatusBar();
    }
}
