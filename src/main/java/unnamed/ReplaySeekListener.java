/*
 * Seek bar listener for a replay room. Every progress change, from the user or not, rewrites
 * layout.g with the formatted progress. Touch start records the progress; on release the player
 * seeks there if a session and player exist. A backward drag, such as from 30000 to 12000, also
 * passes the new progress to c(layout).a when c returns non-null.
 */
package unnamed;

import android.widget.SeekBar;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplaySeekListener implements SeekBar.OnSeekBarChangeListener {
    public int startProgress;
    public final ReplayRoomLayout layout;

    public ReplaySeekListener(ReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        layout.g.setText(TimeFormatUtil.formatDuration(seekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startProgress = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ReplayCoreHandler session = ReplayCoreHandler.getInstance();
        if (session != null && session.getPlayer() != null) {
            session.getPlayer().seekTo(seekBar.getProgress());
            if (ReplayRoomLayout.c(layout) != null && seekBar.getProgress() - startProgress < 0) {
                ReplayRoomLayout.c(layout).a(seekBar.getProgress());
            }
        }
    }
}
