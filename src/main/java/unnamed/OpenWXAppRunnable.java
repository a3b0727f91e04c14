/*
 * Defers a call to the JS bridge's mJSMethod.openSystemPage until this Runnable is run; nothing is
 * passed in and nothing is returned.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class OpenWXAppRunnable implements Runnable {
    public final JSInterface jsInterface;

    public OpenWXAppRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.openSystemPage();
    }
}
