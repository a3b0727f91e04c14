/*
 * Runnable that calls openSystemPage on the JSInterface's mJSMethod, read when run rather than
 * when built.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceGRunnable implements Runnable {
    public final JSInterface jsInterface;

    public JsInterfaceGRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.openSystemPage();
    }
}
