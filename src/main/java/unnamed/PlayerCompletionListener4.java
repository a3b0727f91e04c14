/*
 * Passes the ijk player's completion event on to the IjkPlayer's own event listener by calling its
 * onCompletion, without saying which media player finished.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.IjkPlayer;

public class PlayerCompletionListener4 implements tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener {

    public final IjkPlayer player;

    public PlayerCompletionListener4(IjkPlayer owner) {
        player = owner;
    }

    @Override
    public void onCompletion(tv.danmaku.ijk.media.player.IMediaPlayer iMediaPlayer) {
        player.mPlayerEventListener.onCompletion();
    }
}
