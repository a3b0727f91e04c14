/*
 * Wraps a call to hideToolbar on the JSInterface's mJSMethod in a Runnable, so it runs wherever
 * the runnable is posted.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class HideToolbarRunnable implements Runnable {
    public final JSInterface jsInterface;

    public HideToolbarRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideToolbar();
    }
}
