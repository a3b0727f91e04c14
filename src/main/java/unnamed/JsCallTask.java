/*
 * Runnable that, when run, passes the held call-tel data to the JS interface's method handler, so
 * a call request from the page runs on whatever thread executes the task.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class JsCallTask implements Runnable {

    public final JSInterface jsInterface;

    public final JSData.CallTelData callData;

    public JsCallTask(JSInterface jsInterface, JSData.CallTelData callData) {

        this.jsInterface = jsInterface;
        this.callData = callData;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.callTel(callData);
    }
}
