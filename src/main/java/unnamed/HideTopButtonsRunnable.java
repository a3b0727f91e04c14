/*
 * Wraps a call to hideTopButtons on the JSInterface's mJSMethod in a Runnable, so it runs wherever
 * the runnable is posted.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class HideTopButtonsRunnable implements Runnable {
    public final JSInterface jsInterface;

    public HideTopButtonsRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideTopButtons();
    }
}
