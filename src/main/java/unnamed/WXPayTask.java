/*
 * Starts a WeChat Pay request coming from the page's script bridge by handing the pay data to the
 * web activity held by JSInterface.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class WXPayTask implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.CallWXPayData data;

    public WXPayTask(JSInterface jsInterface, JSData.CallWXPayData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        // wActivityV2 is read when run() executes, not captured at construction.
        jsInterface.wActivityV2.callWXPay(data);
    }
}
