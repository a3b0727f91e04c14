/*
 * Prepared listener for a local replay video view; when the player is prepared it posts a
 * PreparedRunnable through the view's d instead of doing the work inside the player callback.
 */
package unnamed;

import com.bokecc.livemodule.localplay.video.LocalReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ReplayPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final LocalReplayVideoView videoView;

    public ReplayPreparedListener(LocalReplayVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoView.d.post(new PreparedRunnable(this));
    }
}
