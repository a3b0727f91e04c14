/*
 * Timer task that on each run sends both the room user and teacher count requests with the same
 * x(live) value, skipping the run while d(live) is null.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;

import java.util.TimerTask;

public class RoomCountTask extends TimerTask {
    public final DWLive live;

    public RoomCountTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        if (DWLive.d(live) != null) {
            DWLive.d(live).sendRoomUserCount(DWLive.x(live));
            DWLive.d(live).sendRoomTeacherCount(DWLive.x(live));
        }
    }
}
