/*
 * Runnable that calls refresh on the owner's chat, reading that field only when run executes.
 */
package unnamed;

public class RefreshTask implements Runnable {
    public final ReplayChatSyncTask2 owner;

    public RefreshTask(ReplayChatSyncTask2 task) {
        this.owner = task;
    }

    @Override
    public void run() {
        this.owner.chat.refresh();
    }
}
