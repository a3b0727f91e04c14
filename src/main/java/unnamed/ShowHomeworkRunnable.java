/*
 * Runnable that captures a JSInterface and homework data, so openTopicDetail can be called later
 * on whichever thread runs it.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowHomeworkRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowHomeworkData rawData;

    public ShowHomeworkRunnable(JSInterface jsInterface, JSData.ShowHomeworkData rawData) {
        this.jsInterface = jsInterface;
        this.rawData = rawData;
    }

    @Override
    public void run() {
        this.jsInterface.mJSMethod.openTopicDetail(this.rawData);
    }
}
