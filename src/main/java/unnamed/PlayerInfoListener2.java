/*
 * Info listener for ReplayMixVideoView that shows view.e while the player buffers. It hides view.e
 * when buffering ends or the first video frame is rendered.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replaymix.video.ReplayMixVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerInfoListener2 implements IMediaPlayer.OnInfoListener {
    public final ReplayMixVideoView view;

    public PlayerInfoListener2(ReplayMixVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                view.e.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                view.e.setVisibility(View.GONE);
                break;
            // Rendering start hides view.e too, so it is hidden once playback shows a frame even
            // if no buffering-end event arrives.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                // 此时第一帧渲染出来了
                view.e.setVisibility(View.GONE);
                break;
        }
        // Returning false reports each info event as not handled.
        return false;
    }
}
