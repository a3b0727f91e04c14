/*
 * On playback completion, calls onCompletion on the object that DWLiveFlexibleReplay.b returns for
 * replay, when that is non-null.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ReplayCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final DWLiveFlexibleReplay replay;

    public ReplayCompletionListener(DWLiveFlexibleReplay replay) {
        this.replay = replay;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (DWLiveFlexibleReplay.b(replay) != null) {
            DWLiveFlexibleReplay.b(replay).onCompletion();
        }
    }
}
