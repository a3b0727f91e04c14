/*
 * Wraps one call as a Runnable: when run, it asks the bridge's mJSMethod to show the top buttons.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowTopButtonsRunnable3 implements Runnable {
    public final JSInterface jsInterface;

    public ShowTopButtonsRunnable3(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showTopButtons();
    }
}
