/*
 * Runnable that defers a payment call. When run, it calls callWXPay with the stored payData on the
 * activity held by the given JSInterface.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class WXPayRunnable implements Runnable {
    public final JSData.CallWXPayData payData;
    public final JSInterface jsInterface;

    public WXPayRunnable(JSInterface jsInterface, JSData.CallWXPayData payData) {
        this.jsInterface = jsInterface;
        this.payData = payData;
    }

    @Override public void run() {
        jsInterface.mActivity.callWXPay(payData);
    }
}
