/*
 * A player info listener that shows or hides the view from LiveVideoView.f(videoView), depending
 * on the info code.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.video.LiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveVideoBufferListener implements IMediaPlayer.OnInfoListener {
    public final LiveVideoView videoView;

    public LiveVideoBufferListener(LiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Only code 701 makes it visible; 10002, 702 and MEDIA_INFO_VIDEO_RENDERING_START hide it,
        // and any other code leaves it as it is.
        switch (what) {
            case 10002:
                LiveVideoView.f(videoView).setVisibility(View.GONE);
                break;
            case 701:
                LiveVideoView.f(videoView).setVisibility(View.VISIBLE);
                break;
            case 702:
                LiveVideoView.f(videoView).setVisibility(View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LiveVideoView.f(videoView).setVisibility(View.GONE);
                break;
        }
        // Returns false for every code, including the ones it reacts to.
        return false;
    }
}
