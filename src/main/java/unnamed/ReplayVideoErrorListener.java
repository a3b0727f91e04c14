/*
 * Player error listener for ReplayVideoView that calls the view's a() and then passes the error's
 * what code to the MediaPlayerHolder singleton, if one exists.
 */
package unnamed;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ReplayVideoErrorListener implements IMediaPlayer.OnErrorListener {
    public final ReplayVideoView view;

    public ReplayVideoErrorListener(ReplayVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        MediaPlayerHolder holder = MediaPlayerHolder.getInstance();
        view.a();
        if (holder != null) {
            holder.notifyError(what);
        }
        // Returning false reports the error as not handled by this listener.
        return false;
    }
}
