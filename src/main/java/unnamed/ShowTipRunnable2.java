/*
 * Holds tip data from the JS bridge and, when run, passes it unchanged to the bridge's mJSMethod
 * to show the tip.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowTipRunnable2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowTipData data;

    public ShowTipRunnable2(JSInterface jsInterface, JSData.ShowTipData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showTip(data);
    }
}
