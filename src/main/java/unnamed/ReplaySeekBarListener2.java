/*
 * Seek bar listener for local replay. It records the latest progress on every change, and when the
 * drag ends it seeks the ReplayManager's player to that value and starts playback.
 */
package unnamed;

import android.widget.SeekBar;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

public class ReplaySeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final LocalReplayRoomLayout layout;
    public int progress;

    public ReplaySeekBarListener2(LocalReplayRoomLayout layout){
        this.layout = layout;
    }

    // 触发操作，拖动
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress from every change is kept, whether or not it came from the user, so the seek
        // uses the last value seen.
        this.progress = progress;
    }

    // 表示进度条刚开始拖动，开始拖动时候触发的操作
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    // 停止拖动时候
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ReplayManager manager = ReplayManager.getInstance();
        // With no manager or no player the release is ignored, and the seek bar keeps its
        // position.
        if (manager != null
                && manager.getReplayPlayer() != null) {
            DWReplayPlayer replayPlayer = manager.getReplayPlayer();
            replayPlayer.seekTo(progress);
            replayPlayer.start();
        }
    }
}
