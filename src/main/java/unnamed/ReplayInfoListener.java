/*
 * Relays media player info events during a flexible replay. Buffering start and end are logged and
 * forwarded to the object returned by DWLiveFlexibleReplay.b when it is non-null; rendering start
 * is only logged.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ReplayInfoListener implements IMediaPlayer.OnInfoListener {
    public final DWLiveFlexibleReplay replay;

    public ReplayInfoListener(DWLiveFlexibleReplay replay) {
        this.replay = replay;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (what == 701) {
            Log.w("DWLiveFlexibleReplay", "Buffering Start");
            if (DWLiveFlexibleReplay.b(this.replay) != null) {
                DWLiveFlexibleReplay.b(this.replay).onBufferStart();
                DWLiveFlexibleReplay.b(this.replay).onPlayStatusChange(false);
            }
        } else if (what == 3) {
            Log.w("DWLiveFlexibleReplay", "Video Rendering Start");
        } else if (what == 702) {
            Log.w("DWLiveFlexibleReplay", "Buffering End");
            // Playback is resumed on the player before anyone is notified, so
            // onPlayStatusChange(true) follows the actual start call.
            iMediaPlayer.start();
            if (DWLiveFlexibleReplay.b(this.replay) != null) {
                DWLiveFlexibleReplay.b(this.replay).onBufferEnd();
                DWLiveFlexibleReplay.b(this.replay).onPlayStatusChange(true);
            }
        }
        // Every info code, handled or not, is reported as consumed.
        return true;
    }
}
