/*
 * When the media player reports prepared, posts a PreparedRunnable to the view's message queue so
 * the follow-up runs on the UI thread.
 */
package unnamed;

import com.bokecc.livemodule.live.video.LiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final LiveVideoView view;

    public VideoPreparedListener(LiveVideoView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        view.post(new PreparedRunnable(this));
    }
}
