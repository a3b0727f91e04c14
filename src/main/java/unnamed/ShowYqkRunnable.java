/*
 * Holds invite code data from the JS bridge and, when run, passes it to the bridge's mActivity
 * through showYQK.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowYqkRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.InviteCodeData data;

    public ShowYqkRunnable(JSInterface jsInterface, JSData.InviteCodeData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mActivity.showYQK(data);
    }
}
