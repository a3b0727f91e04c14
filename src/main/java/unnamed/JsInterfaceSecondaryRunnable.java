/*
 * Deferred call that invokes onSecondaryAction on the stored JSInterface's mJSMethod, which is
 * read when run rather than when built.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceSecondaryRunnable implements Runnable {

    public final JSInterface jsInterface;

    public JsInterfaceSecondaryRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.onSecondaryAction();
    }
}
