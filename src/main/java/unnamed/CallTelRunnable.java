/*
 * Wraps a JS-bridge call-telephone request as a Runnable, so it can be queued and later forwarded
 * to jsInterface.mJSMethod.callTel with the stored data.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class CallTelRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.CallTelData callData;

    public CallTelRunnable(JSInterface jsInterface, JSData.CallTelData callData) {
        this.jsInterface = jsInterface;
        this.callData = callData;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.callTel(callData);
    }
}
