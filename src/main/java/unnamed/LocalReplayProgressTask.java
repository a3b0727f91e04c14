/*
 * Timer task that reads the replay player's position, shows it on the layout's progress display
 * and posts a PlayStateSyncTask through the layout's j.
 */
package unnamed;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.TimerTask;

public class LocalReplayProgressTask extends TimerTask {
    public final LocalReplayRoomLayout layout;

    public LocalReplayProgressTask(LocalReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        ReplayManager replayManager= ReplayManager.getInstance();
        // The tick is skipped while no manager or player exists.
        if(replayManager ==null||replayManager.getReplayPlayer() ==null){
            return;
        }
        final DWReplayPlayer player = replayManager.getReplayPlayer();

        long currentTime;
        // When paused within 500 ms of the end, the full duration is shown so the display reaches
        // the end. For example, duration 60000 and position 59700 show 60000.
        if(!player.isPlaying()&& player.getDuration() - player.getCurrentPosition()<500){
            currentTime=player.getDuration();
        }else{
            currentTime = player.getCurrentPosition();
        }

        final long finalCurrentTime = currentTime;
        layout.setCurrentTime(finalCurrentTime);     // 更新进度条显示

        layout.j.post(new PlayStateSyncTask(this, player));
    }
}
