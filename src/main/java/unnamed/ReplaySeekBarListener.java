/*
 * Seek bar listener for mixed replay. It only records the value while the thumb moves, whatever
 * its source, and seeks once when the touch ends, so dragging does not trigger a seek for each
 * step.
 */
package unnamed;

import android.widget.SeekBar;

import com.bokecc.livemodule.replaymix.DWReplayMixCoreHandler;
import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

// 回放进度条拖动事件
public class ReplaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ReplayMixRoomLayout roomLayout;
    public int progress;

    public ReplaySeekBarListener(ReplayMixRoomLayout roomLayout) {
        this.roomLayout = roomLayout;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made in code also overwrite the stored value.
        this.progress = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks to the last recorded progress value unchanged and then restarts playback; it does
     * nothing if the core handler or its player is null.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        DWReplayMixCoreHandler handler = DWReplayMixCoreHandler.a();
        if(handler != null && handler.b() != null) {
            DWReplayPlayer player = handler.b();
            player.seekTo(this.progress);
            player.start();
        }

    }
}
