/*
 * Runnable that hands the call data received from JavaScript to the interface's mJSMethod.callTel,
 * so the call runs on whichever thread executes this task.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class JsCallTelTask implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.CallTelData data;

    public JsCallTelTask(JSInterface jSInterface, JSData.CallTelData callTelData) {
        this.jsInterface = jSInterface;
        this.data = callTelData;
    }

    @Override
    public void run() {
        this.jsInterface.mJSMethod.callTel(this.data);
    }
}
