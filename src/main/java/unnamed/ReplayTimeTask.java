/*
 * Timer tick that syncs the replay room's time with the shared player: it returns early without a
 * holder or player, sets the current time, then posts PlayStateRunnable2 through replayRoom.j.
 */
package unnamed;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.TimerTask;

public class ReplayTimeTask extends TimerTask {
    public final ReplayRoomLayout replayRoom;

    public ReplayTimeTask(ReplayRoomLayout replayRoomLayout) {
        this.replayRoom = replayRoomLayout;
    }

    @Override
    public void run() {
        MediaPlayerHolder holder = MediaPlayerHolder.getInstance();
        if (holder == null)
            return;
        DWReplayPlayer p = holder.getPlayer();
        if (p == null)
            return;
        long remaining;
        if (!p.isPlaying()) {
            remaining = p.getDuration() - p.getCurrentPosition();
            // When paused within 500 ms of the end, the time snaps to the full duration: duration
            // 60000 and position 59700 leave 300, so 60000 is set.
            if (remaining < 500)
                replayRoom.setCurrentTime(p.getDuration());
            else
                replayRoom.setCurrentTime(p.getCurrentPosition());
        } else
            replayRoom.setCurrentTime(p.getCurrentPosition());
        replayRoom.j.post(new PlayStateRunnable2(this, p));
    }

}
