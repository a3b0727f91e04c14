/*
 * On replay completion, calls a on the replay video view first and then calls onPlayComplete on
 * the shared MediaPlayerHolder, if getInstance returns one.
 */
package unnamed;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 直播回放视频播放完成监听
 */
public class ReplayVideoCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final ReplayVideoView view;

    public ReplayVideoCompletionListener(ReplayVideoView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        view.a();

        MediaPlayerHolder mediaPlayerHolder = MediaPlayerHolder.getInstance();
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.onPlayComplete();
        }
    }
}
