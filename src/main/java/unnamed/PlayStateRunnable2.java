/*
 * Runnable that sets the selected state of the replay room's j from whether the replay player is
 * playing at the moment it runs.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

public class PlayStateRunnable2 implements Runnable {
    public final ReplayTimeTask owner;
    public final DWReplayPlayer player;

    public PlayStateRunnable2(ReplayTimeTask replayTask, DWReplayPlayer player) {
        this.owner = replayTask;
        this.player = player;
    }

    @Override
    public void run() {
        owner.replayRoom.j.setSelected(player.isPlaying());
    }
}
