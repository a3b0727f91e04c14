/*
 * Timer task that keeps a replay chat list in step with playback. On each tick it finds the replay
 * player through DWReplayMixCoreHandler and acts only while it is playing. It turns the position
 * into whole seconds and compares them with chat.h, the second reached on the previous tick. Going
 * back posts a refresh and then every message up to the new second; going forward posts only
 * messages newer than chat.h. In both cases chat.h becomes the current second for the next tick.
 */
package unnamed;

import android.text.TextUtils;

import com.bokecc.livemodule.replaymix.DWReplayMixCoreHandler;
import com.bokecc.livemodule.replaymix.chat.ReplayMixChatComponent;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.ArrayList;
import java.util.TimerTask;

public class ReplayChatSyncTask2 extends TimerTask {
    public final ReplayMixChatComponent chat;

    public ReplayChatSyncTask2(ReplayMixChatComponent chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        boolean isplaying = false;
        DWReplayMixCoreHandler coreHandler = DWReplayMixCoreHandler.a();
        if (coreHandler != null && coreHandler.b() != null) {
            DWReplayPlayer mReplayPlayer = coreHandler.b();
            if (mReplayPlayer != null) {
                isplaying = mReplayPlayer.isPlaying();
            }
            if (isplaying) {
                ArrayList<ChatMessage2> showChattings = new ArrayList<ChatMessage2>();
                int currentPosition = Math.round(mReplayPlayer.getCurrentPosition() / 1000);
                // A smaller second than last time means playback went back; an equal second takes
                // the forward branch, where the window (h, h] is empty and nothing is posted.
                if (currentPosition < chat.h) {
                    // position went back: take every message up to it
                    chat.b.post(new RefreshTask(this));
                    for (ChatMessage2 message : ReplayMixChatComponent.a(chat)) {
                        if (!TextUtils.isEmpty(message.getTime())) {
                            // Message times are parsed as whole seconds; empty times are skipped,
                            // but any other non-numeric text makes Integer.valueOf throw out of
                            // run.
                            if (currentPosition >= Integer.valueOf(message.getTime())) {
                                showChattings.add(message);
                            }
                        }
                    }
                    // After a seek from 40 to 5, chat.h is 5, so a tick at 7 adds only the
                    // messages at 6 and 7.
                    chat.h = currentPosition;
                    if (chat.b != null && showChattings.size() > 0) {
                        chat.b.post(new AppendItemsRunnable(this, showChattings));
                    }
                } else {
                    for (ChatMessage2 message : ReplayMixChatComponent.a(chat)) {
                        if (!TextUtils.isEmpty(message.getTime())) {
                            // Keeps only messages with chat.h < time <= currentPosition, the span
                            // since the previous tick.
                            if (currentPosition >= Integer.valueOf(message.getTime()) && chat.h < Integer.valueOf(message.getTime())) {
                                showChattings.add(message);
                            }
                        }
                    }
                    chat.h = currentPosition;
                    if (chat.b != null && showChattings.size() > 0) {
                        // With chat.h at 10 and the player at 12, the messages timed 11 and 12 are
                        // posted.
                        chat.b.post(new DeliverItemsRunnable(this, showChattings));
                    }
                }
            }

        }
    }
}
