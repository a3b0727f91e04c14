/*
 * Runnable that calls hideShareButton on the JSInterface's mJSMethod, read when run rather than
 * when built.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsMethodInvokeC implements Runnable {
    public final JSInterface jsInterface;

    public JsMethodInvokeC(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideShareButton();
    }
}
