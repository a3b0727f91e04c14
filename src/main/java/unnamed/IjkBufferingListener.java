/*
 * Media-player buffering listener that passes each buffering percentage, with the player it was
 * built for, to IjkPlayer.a, doing no checks of its own.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.IjkPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    public final IjkPlayer player;

    public IjkBufferingListener(IjkPlayer ijkPlayer) {
        this.player = ijkPlayer;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        IjkPlayer.a(this.player, percent);
    }
}
