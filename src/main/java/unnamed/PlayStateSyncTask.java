/*
 * Runnable that sets the selected state of the host layout's j member to whether the replay player
 * is currently playing.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

public class PlayStateSyncTask implements Runnable {
    public final LocalReplayProgressTask host;
    public final DWReplayPlayer player;

    public PlayStateSyncTask(LocalReplayProgressTask task, DWReplayPlayer player) {
        this.host = task;
        this.player = player;
    }

    @Override
    public void run() {
        this.host.layout.j.setSelected(this.player.isPlaying());
    }
}
