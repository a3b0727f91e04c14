/*
 * Turns media-session transport commands into calls on the shared AudioPlaybackController and its
 * player. Play and pause act only when the player's state would actually change, and each change
 * is announced with an app-wide broadcast. Skip commands either move one chapter through the
 * controller or, while the app's isCleaning flag is set, are only broadcast.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.MTApp;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final AudioPlaybackController controller;
    public MediaSessionCallback(AudioPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlay() {
        // A null player, or one already in the Started state, makes the play command a no-op, so
        // repeated play presses neither restart playback nor broadcast again.
        if (controller.player!=null&&
                controller.player.getPlayerState()!= IAliyunVodPlayer.PlayerState.Started){
            controller.player.start();
            controller.activateSession();
            MTApp.getInstance().sendBroadcast(new Intent("com.norrevex.android.mediasession.play"));
        }
    }

    @Override
    public void onPause() {
        if (AudioPlaybackController.isPlaying(controller)&&controller.player!=null && controller.player.getPlayerState()== IAliyunVodPlayer.PlayerState.Started){
            controller.player.pause();
            controller.resumeNotification();
            MTApp.getInstance().sendBroadcast(new Intent("com.norrevex.android.mediasession.pause"));
        }
    }

    @Override
    public void onSkipToNext() {
        if (MTApp.getInstance().isCleaning){
            MTApp.getInstance().sendBroadcast(new Intent("com.norrevex.android.mediasession.next"));
        }else{
            // Moves forward one chapter; onSkipToPrevious passes -1 for the opposite direction.
            AudioPlaybackController.skipChapter(controller, 1);
        }
    }

    @Override
    public void onSkipToPrevious() {
        if (MTApp.getInstance().isCleaning){
            MTApp.getInstance().sendBroadcast(new Intent("com.norrevex.android.mediasession.previous"));
        } else{
            AudioPlaybackController.skipChapter(controller, -1);
        }
    }
}
