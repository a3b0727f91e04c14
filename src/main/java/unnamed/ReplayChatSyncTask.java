/*
 * A timer task that keeps the replay chat in step with playback. Each run does nothing unless the
 * PlaybackMonitor has a player that is playing; otherwise it gathers the due messages from
 * ReplayChatComponent.b into the list from ReplayChatComponent.c and posts a runnable to the view
 * group component.b. When time has not dropped below component.j, the scan starts at index
 * d(component) and a(component, ...) is advanced; when it has dropped, every message is rescanned
 * and 0 is passed instead. Both branches set component.j to time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bokecc.livemodule.replay.chat.ReplayChatComponent;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.ArrayList;
import java.util.TimerTask;

public class ReplayChatSyncTask extends TimerTask {
    public final ReplayChatComponent component;

    public ReplayChatSyncTask(ReplayChatComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        PlaybackMonitor monitor = PlaybackMonitor.getInstance();
        if (monitor == null || monitor.getPlayer() == null) {
            return;
        }
        DWReplayPlayer player = monitor.getPlayer();
        if (player == null || !player.isPlaying()) {
            return;
        }
        int time = Math.round(player.getCurrentPosition() / 1000);
        // For example, with j at 10 and time at 12 the forward branch runs; after a seek back to
        // second 4, time is below j and the full rescan runs.
        if (time >= component.j) {
            ReplayChatComponent.c(component).clear();
            for (int i = ReplayChatComponent.d(component); i < ReplayChatComponent.b(component).size(); i++) {
                ChatMessage2 msg = (ChatMessage2) ReplayChatComponent.b(component).get(i);
                // The replay second of the message is compared. Empty ones are skipped, and any
                // other value must parse as an int.
                if (!TextUtils.isEmpty(msg.getOffsetSeconds()) && Integer.valueOf(msg.getOffsetSeconds()).intValue() <= time) {
                    ReplayChatComponent.c(component).add(msg);
                }
            }
            // For example, starting at index 5 with 3 messages gathered, a(component, 8) is
            // called.
            ReplayChatComponent.a(component, ReplayChatComponent.d(component) + ReplayChatComponent.c(component).size());
            ReplayChatComponent replayChatComponent = component;
            replayChatComponent.j = time;
            // Posts only when something was gathered, unlike the rescan below, which posts
            // whenever the view group exists.
            if (replayChatComponent.b != null && ReplayChatComponent.c(component).size() > 0) {
                component.b.post(new ReplayChatRunnable(this));
                return;
            }
            return;
        }
        ReplayChatComponent.c(component).clear();
        // Every message is tested from the start, so after a backward seek the list holds all
        // messages due at the new position.
        for (ChatMessage2 msg2 : (ArrayList<ChatMessage2>) ReplayChatComponent.b(component)) {
            if (!TextUtils.isEmpty(msg2.getOffsetSeconds()) && time >= Integer.valueOf(msg2.getOffsetSeconds()).intValue()) {
                ReplayChatComponent.c(component).add(msg2);
            }
        }
        ReplayChatComponent.a(component, 0);
        ReplayChatComponent replayChatComponent2 = component;
        replayChatComponent2.j = time;
        ViewGroup chatView = replayChatComponent2.b;
        if (chatView != null) {
            chatView.post(new ReplayChatRefreshRunnable(this));
        }
    }
}
