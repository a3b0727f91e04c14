/*
 * Runnable that sets the selected state of field j on host.layout: selected while the replay
 * player is playing, unselected otherwise.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

/**
 * 更新播放按键
 */
public class PlayStateRunnable implements Runnable {

    public final ReplayMixProgressTask host;
    public final DWReplayPlayer player;

    public PlayStateRunnable(ReplayMixProgressTask host, DWReplayPlayer player) {
        this.host = host;
        this.player = player;
    }

    @Override
    public void run() {
        // isPlaying is read when the task runs, not when it was posted.
        host.layout.j.setSelected(player.isPlaying());
    }
}
