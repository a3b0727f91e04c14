/*
 * Runnable that asks the JS bridge's mJSMethod to hide its top buttons, so the call can be posted
 * to another thread.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsMethodRunnable implements Runnable {
    public final JSInterface jsInterface;

    public JsMethodRunnable(JSInterface jsi) {
        this.jsInterface = jsi;
    }

    @Override
    public void run() {
        this.jsInterface.mJSMethod.hideTopButtons();
    }
}
