/*
 * Calls onJsCallback on the JS interface's mJSMethod when run, so mJSMethod must be set by then.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsCallbackRunnable implements Runnable {
    public final JSInterface jsInterface;

    public JsCallbackRunnable(JSInterface jSInterface) {
        this.jsInterface = jSInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.onJsCallback();
    }
}
