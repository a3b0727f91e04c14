/*
 * Does the same as HideShareRunnable: runs hideShareButton on the JSInterface's mJSMethod whenever
 * the runnable is executed.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class HideShareRunnable2 implements Runnable {
    public final JSInterface jsInterface;

    public HideShareRunnable2(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideShareButton();
    }
}
