/*
 * Player info listener that shows the view's e field when buffering starts and hides it when
 * buffering ends or the first video frame renders; any other info code leaves it as it is.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.localplay.video.LocalReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BufferingListener implements IMediaPlayer.OnInfoListener {
    public final LocalReplayVideoView view;

    public BufferingListener(LocalReplayVideoView localReplayVideoView) {
        this.view = localReplayVideoView;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                view.e.setVisibility(View.VISIBLE);
                break;
            // Rendering start shares the hide branch, so the view is also hidden when playback
            // begins without a buffering-end event.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                view.e.setVisibility(View.GONE);
                break;
        }
        // Every code returns false, including the two it acts on.
        return false;
    }
}
