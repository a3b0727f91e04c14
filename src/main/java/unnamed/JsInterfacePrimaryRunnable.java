/*
 * Deferred call that invokes onPrimaryAction on the stored JSInterface's mJSMethod, which is read
 * when run rather than when built.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfacePrimaryRunnable implements Runnable {

    public final JSInterface jsInterface;

    public JsInterfacePrimaryRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.onPrimaryAction();
    }
}
