/*
 * Runnable whose run() calls hideStatusBar() on the mJSMethod of the JSInterface it was
 * constructed with.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceRunnableD implements Runnable {

    public final JSInterface jsInterface;

    public JsInterfaceRunnableD(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideStatusBar();
    }
}
