/*
 * Runnable that, when run, passes its SharedInfo to the shareInfo method of the activity held by
 * the owning SharedInfoCallback.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class OpenSharedCourseTask implements Runnable {
    public final SharedInfoCallback owner;
    public final JSData.SharedInfo info;

    public OpenSharedCourseTask(SharedInfoCallback owner, JSData.SharedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.activity.shareInfo(info);
    }
}
