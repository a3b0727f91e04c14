/*
 * Runnable that calls openHomeworkList on the JSInterface's mJSMethod, read when run rather than
 * when built.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsMethodInvokeI implements Runnable {
    public final JSInterface jsInterface;

    public JsMethodInvokeI(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.openHomeworkList();
    }
}
