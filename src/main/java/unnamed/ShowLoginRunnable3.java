/*
 * Defers showing the SMS login on the JSInterface's activity and passes along the ShowLoginData
 * captured when the runnable was created.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowLoginRunnable3 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowLoginData data;

    public ShowLoginRunnable3(JSInterface jSInterface, JSData.ShowLoginData data) {
        jsInterface = jSInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mActivity.showSMSLogin(data);
    }
}
