/*
 * Called on each buffering update from the ijk player. It passes percent to the a method of the
 * handler that DWReplayMixCoreHandler.a returns, and skips the call when that is null.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.DWReplayMixCoreHandler;
import com.bokecc.livemodule.replaymix.video.ReplayMixVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ReplayBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    public final ReplayMixVideoView videoView;

    public ReplayBufferingListener(ReplayMixVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        DWReplayMixCoreHandler handler = DWReplayMixCoreHandler.a();
        if (handler != null) {
            handler.a(percent);
        }
    }
}
