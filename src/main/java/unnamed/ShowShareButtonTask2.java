/*
 * Wraps one call as a Runnable: when run, it asks the bridge's mJSMethod to show the share button.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ShowShareButtonTask2 implements Runnable {
    public final JSInterface jsInterface;

    public ShowShareButtonTask2(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showShareButton();
    }
}
