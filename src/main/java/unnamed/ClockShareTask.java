/*
 * Runnable that holds a share payload and, when run, passes it with the callback's activity to
 * ClockCourseActivity.accessPrepareShare.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockShareTask implements Runnable {
    public final ShareInfoCallback owner;
    public final JSData.SharedInfo sharedInfo;

    public ClockShareTask(ShareInfoCallback owner, JSData.SharedInfo sharedInfo) {
        this.owner = owner;
        this.sharedInfo = sharedInfo;
    }

    @Override
    public void run() {
        ClockCourseActivity.accessPrepareShare(owner.activity, sharedInfo);
    }
}
