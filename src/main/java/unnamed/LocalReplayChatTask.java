/*
 * Periodic timer task that keeps a local-replay chat list in step with the playback position. On
 * each run while the player is playing, it converts the position to whole seconds and compares it
 * with the component's lastIndex. Going backwards rebuilds the list from every message up to now,
 * and going forwards appends only the messages that have become due. The list is built on the
 * timer thread and handed to the chat view with post, and lastIndex is updated on every run while
 * playing.
 */
package unnamed;

import android.text.TextUtils;

import com.bokecc.livemodule.localplay.chat.LocalReplayChatComponent;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimerTask;

public class LocalReplayChatTask extends TimerTask {
    public final LocalReplayChatComponent component;

    public LocalReplayChatTask(LocalReplayChatComponent component) {
        super();
        this.component = component;
    }

    @Override
    public void run() {
        // 根据回放返回的播放时间，与缓存数组中的时间进行匹配
        ReplayManager replayManager = ReplayManager.getInstance();
        // Returns quietly when there is no replay manager or player yet.
        if (replayManager == null || replayManager.getReplayPlayer() == null) {
            return;
        }
        DWReplayPlayer replayPlayer = replayManager.getReplayPlayer();
        if (replayPlayer != null && replayPlayer.isPlaying()) {
            ChatMessage2 localChatMessage;
            ArrayList<ChatMessage2> localChatMessages = new ArrayList<ChatMessage2>();
            // The millisecond position is divided as a whole number before rounding, so 12900 ms
            // becomes second 12, not 13.
            int currentIndex = Math.round(replayPlayer
                    .getCurrentPosition() / 1000);
            // After a rewind, for example from lastIndex 30 to current 5, DelayedTaskRunnable is
            // posted first, and then every message with an offset of 5 or less is collected.
            if (currentIndex < component.lastIndex) {
                // 如果进度回退，需要重新加载聊天数据
                component.chatListView.post(new DelayedTaskRunnable(this));
                Iterator<ChatMessage2> iterator = ((ArrayList<ChatMessage2>) LocalReplayChatComponent.chatMessagesOf(component)).iterator();
                while (iterator.hasNext()) {
                    localChatMessage = iterator.next();
                    // Messages with empty offsets are never shown; a non-numeric offset makes
                    // Integer.valueOf throw out of run.
                    if (!TextUtils
                            .isEmpty(localChatMessage.getOffsetSeconds())
                            && currentIndex >= Integer
                            .valueOf(localChatMessage.getOffsetSeconds())) {
                        localChatMessages.add(localChatMessage);
                    }
                }
                component.lastIndex = currentIndex;
                // 重新加载时，保存所有符合要求的数据
                if (component.chatListView != null && localChatMessages.size() > 0) {
                    component.chatListView.post(new ListDispatchTask(this, localChatMessages));
                }
            } else {
                // Moving forward adds messages with offsets after lastIndex up to currentIndex
                // inclusive. For example, lastIndex 10 and current 12 match offsets 11 and 12.
                for (ChatMessage2 iterator : (ArrayList<ChatMessage2>) LocalReplayChatComponent.chatMessagesOf(component)) {
                    if (!TextUtils.isEmpty(iterator.getOffsetSeconds())
                            && currentIndex >= Integer
                            .valueOf(iterator.getOffsetSeconds())
                            && component.lastIndex < Integer.valueOf(iterator
                            .getOffsetSeconds())) {
                        // 添加进list的数据必须满足条件
                        localChatMessages.add(iterator);
                    }
                }
                component.lastIndex = currentIndex;
                if (component.chatListView != null && localChatMessages.size() > 0) {
                    component.chatListView.post(new ListAddTask(this, localChatMessages));
                }
            }
        }
    }
}
