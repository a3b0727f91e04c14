/*
 * Error listener that forwards the player error code to the IjkPlayer's event listener.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.IjkPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerErrorListener2 implements IMediaPlayer.OnErrorListener {
    public final IjkPlayer player;

    public PlayerErrorListener2(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Only the what code is forwarded; extra is dropped.
        player.mPlayerEventListener.onError(what);
        // Returning true reports the error as handled.
        return true;
    }
}
