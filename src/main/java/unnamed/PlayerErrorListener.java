/*
 * Ignores every player error and returns false, which tells the player the error was not handled
 * here.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLivePlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerErrorListener implements IMediaPlayer.OnErrorListener {
    public final DWLivePlayer player;

    public PlayerErrorListener(DWLivePlayer dWLivePlayer) {
        player = dWLivePlayer;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
