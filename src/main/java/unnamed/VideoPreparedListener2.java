/*
 * On prepare, hands a PlayerUpdateTask to post() on ReplayVideoView.e(host) instead of running it
 * inside onPrepared.
 */
package unnamed;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPreparedListener2
        implements IMediaPlayer.OnPreparedListener
{
    public final ReplayVideoView host;

    public VideoPreparedListener2(ReplayVideoView host)
    {
        super();
        this.host = host;
    }

    public void onPrepared(IMediaPlayer iMediaPlayer)
    {
        ReplayVideoView.e(host).post(new PlayerUpdateTask(this));
    }
}
