/*
 * A timer task that pushes the replay-mix player's position to the room layout and then posts a
 * PlayStateRunnable carrying the player through layout.j. It does nothing until
 * DWReplayMixCoreHandler.a() yields a handler whose b() is non-null.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.DWReplayMixCoreHandler;
import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.TimerTask;

public class ReplayMixProgressTask extends TimerTask {
    public final ReplayMixRoomLayout layout;

    public ReplayMixProgressTask(ReplayMixRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        DWReplayMixCoreHandler coreHandler = DWReplayMixCoreHandler.a();
        if (coreHandler == null || coreHandler.b() == null) {
            return;
        }
        DWReplayPlayer player = coreHandler.b();
        // A stopped player within 500 ms of the end reports the full duration; for example, a
        // duration of 60000 at position 59700 gives 60000.
        if (!player.isPlaying() && player.getDuration() - player.getCurrentPosition() < 500) {
            layout.setCurrentTime(player.getDuration());
        } else {
            layout.setCurrentTime(player.getCurrentPosition());
        }
        layout.j.post(new PlayStateRunnable(this, player));
    }
}
