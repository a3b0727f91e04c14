/*
 * Runnable that calls hideTopButtons on the JSInterface's mJSMethod, read when run rather than
 * when built.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceFRunnable implements Runnable {
    public final JSInterface jsInterface;

    public JsInterfaceFRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideTopButtons();
    }
}
