/*
 * Carries share info from the page bridge to the activity in the bridge's mActivity field, and
 * calls that activity's doShare when run.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShareRunnable2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.SharedInfo data;

    public ShareRunnable2(JSInterface jsInterface, JSData.SharedInfo data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        // mActivity is read when the task runs, not when it is built.
        jsInterface.mActivity.doShare(data);
    }
}
