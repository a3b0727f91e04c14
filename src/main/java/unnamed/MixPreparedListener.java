/*
 * When the ijk player reports it is prepared, queues a ReplayMixStartRunnable through
 * videoView.d.post instead of doing that work inside the callback.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.video.ReplayMixVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MixPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final ReplayMixVideoView videoView;

    public MixPreparedListener(ReplayMixVideoView replayMixVideoView) {
        videoView = replayMixVideoView;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoView.d.post(new ReplayMixStartRunnable(this));
    }
}
