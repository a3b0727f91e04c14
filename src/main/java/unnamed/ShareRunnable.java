/*
 * Wraps one share request as a Runnable; running it passes the stored share info to doShare on the
 * JS interface's activity.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShareRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.SharedInfo shareInfo;

    public ShareRunnable(JSInterface jsInterface, JSData.SharedInfo shareInfo) {
        this.jsInterface = jsInterface;
        this.shareInfo = shareInfo;
    }

    @Override
    public void run() {
        jsInterface.wActivityV2.doShare(shareInfo);
    }
}
