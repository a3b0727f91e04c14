/*
 * Runnable that passes shared info from JS to the clock course activity's accessPrepareShare when
 * run. The call happens wherever and whenever the task is run.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

public class ShareInfoTask implements Runnable {

    public final ClockCourseHost owner;
    public final JSData.SharedInfo info;

    public ShareInfoTask(ClockCourseHost owner, JSData.SharedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        ClockCourseActivity.accessPrepareShare(
                owner.activity,
                info
        );
    }
}
