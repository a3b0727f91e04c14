/*
 * Calls onJsInvoke on the JS interface's mJSMethod when run, so that handler must be set by then.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInvokeRunnable implements Runnable {
    public final JSInterface jsInterface;

    public JsInvokeRunnable(JSInterface jSInterface) {
        this.jsInterface = jSInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.onJsInvoke();
    }
}
