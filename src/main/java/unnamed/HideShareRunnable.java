/*
 * Wraps a call to hideShareButton on the JSInterface's mJSMethod in a Runnable, so it runs
 * wherever the runnable is posted.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class HideShareRunnable implements Runnable {
    public final JSInterface jsInterface;

    public HideShareRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideShareButton();
    }
}
