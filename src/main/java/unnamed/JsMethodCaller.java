/*
 * Runnable that asks the JS interface's method object to hide the status bar when run.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsMethodCaller implements Runnable {
    public final JSInterface jsInterface;

    public JsMethodCaller(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideStatusBar();
    }
}
