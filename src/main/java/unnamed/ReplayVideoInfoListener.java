/*
 * Maps player info events for a replay video onto ReplayVideoView calls and, when present,
 * MediaPlayerHolder monitoring callbacks. Buffering start calls d(), buffering end calls a(), and
 * render start hides the view from ReplayVideoView.e before calling a().
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ReplayVideo onInfo事件处理
 */
public class ReplayVideoInfoListener implements IMediaPlayer.OnInfoListener {

    public final ReplayVideoView video;

    public ReplayVideoInfoListener(ReplayVideoView video) {
        this.video = video;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The holder may be null, so each callback on it is guarded; the video view calls still
        // run.
        MediaPlayerHolder userMonitor = MediaPlayerHolder.getInstance();
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                video.d();
                if (userMonitor != null) {
                    userMonitor.onBufferStart();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                video.a();
                if (userMonitor != null) {
                    userMonitor.onBufferEnd();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                ReplayVideoView.e(video).setVisibility(View.GONE);
                video.a();
                if (userMonitor != null) {
                    userMonitor.onRenderStart();
                }
                break;
        }
        // Returns false for every event, handled or not.
        return false;
    }
}
