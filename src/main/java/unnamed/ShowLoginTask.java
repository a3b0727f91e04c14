/*
 * Holds login data from the JS bridge and, when run, passes it to the bridge's mActivity to show
 * the login.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowLoginTask implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowLoginData data;

    public ShowLoginTask(JSInterface jsInterface, JSData.ShowLoginData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mActivity.showLogin(data);
    }
}
