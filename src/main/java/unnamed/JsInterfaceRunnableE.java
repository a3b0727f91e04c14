/*
 * Runnable whose run() calls hideToolbar() on the mJSMethod of the JSInterface it was constructed
 * with.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceRunnableE implements Runnable{

    public final JSInterface jsInterface;

    public JsInterfaceRunnableE(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.hideToolbar();
    }
}
