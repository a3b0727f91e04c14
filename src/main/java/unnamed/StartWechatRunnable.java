/*
 * Calls openSystemPage on the JS interface's method holder, as a Runnable the caller posts to a
 * thread of its choice.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class StartWechatRunnable implements Runnable {
    public final JSInterface jsInterface;

    public StartWechatRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.openSystemPage();
    }
}
