/*
 * Holds a list until run, then passes it to owner.chat.deliverItems, so the caller can choose
 * which thread or queue makes the call.
 */
package unnamed;

import java.util.ArrayList;

public class DeliverItemsRunnable implements Runnable {

    private final ReplayChatSyncTask2 owner;
    private final ArrayList items;

    public DeliverItemsRunnable(ReplayChatSyncTask2 owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.chat.deliverItems(items);
    }
}
