/*
 * Prepared listener for a flexible replay. When DWLiveFlexibleReplay.b returns a non-null object,
 * it passes that object the media duration, then onPrepared, then onPlayStatusChange(true).
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerPreparedListener2 implements IMediaPlayer.OnPreparedListener {
    public final DWLiveFlexibleReplay replay;

    public PlayerPreparedListener2(DWLiveFlexibleReplay replay) {
        this.replay = replay;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (DWLiveFlexibleReplay.b(replay) != null) {
            DWLiveFlexibleReplay.b(replay).onDuration(mp.getDuration());
            DWLiveFlexibleReplay.b(replay).onPrepared();
            DWLiveFlexibleReplay.b(replay).onPlayStatusChange(true);
        }
        // This runs whether or not that object exists.
        DWLiveFlexibleReplay.c(replay);
    }
}
