/*
 * Adapter that turns the Aliyun VOD player's completion callback into a call to
 * onPlaybackCompleted on its PlayerController.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class PlayerCompletionListener2 implements IAliyunVodPlayer.OnCompletionListener {

    public final PlayerController host;

    public PlayerCompletionListener2(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onCompletion() {
        host.onPlaybackCompleted();
    }
}
