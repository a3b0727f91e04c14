/*
 * Runnable that tells the JS interface's mJSMethod to hide the toolbar when it runs.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceTask implements Runnable {
    public final JSInterface jsInterface;

    public JsInterfaceTask(JSInterface jsi) {
        this.jsInterface = jsi;
    }

    public void run() {
        jsInterface.mJSMethod.hideToolbar();
    }
}
