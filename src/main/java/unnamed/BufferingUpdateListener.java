/*
 * Passes each buffering percentage that an IMediaPlayer reports on to the MediaPlayerHolder
 * singleton, which stores it through setBufferProgress.
 */
package unnamed;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    public final ReplayVideoView videoView;


    public BufferingUpdateListener(ReplayVideoView videoView) {
        this.videoView = videoView;

    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // 进行缓冲管理
        MediaPlayerHolder player = MediaPlayerHolder.getInstance();
        // getInstance may return null here, and the percentage is then dropped, not stored.
        if (player != null) {
            player.setBufferProgress(percent);
        }
    }
}
