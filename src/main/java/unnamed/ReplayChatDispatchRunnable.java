/*
 * Runnable that hands a captured list of chat messages to the sync task's chat listener in a
 * single onChatMessages call.
 */
package unnamed;

import java.util.ArrayList;

public class ReplayChatDispatchRunnable implements Runnable {
    public final ReplayChatSyncTask2 task;
    public final ArrayList messages;

    public ReplayChatDispatchRunnable(ReplayChatSyncTask2 replayChatSyncTask2, ArrayList arrayList) {
        this.task = replayChatSyncTask2;
        this.messages = arrayList;
    }

    @Override
    public void run() {
        this.task.chat.onChatMessages(this.messages);
    }
}
