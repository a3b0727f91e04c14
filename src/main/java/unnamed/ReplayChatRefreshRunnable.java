/*
 * Refreshes a replay chat component by calling its a methods. When f.b() reports a positive count,
 * it passes the last index to b.i; for example, 5 gives 4.
 */
package unnamed;

import com.bokecc.livemodule.replay.chat.ReplayChatComponent;

public class ReplayChatRefreshRunnable implements Runnable{
    public final ReplayChatSyncTask owner;

    public ReplayChatRefreshRunnable(ReplayChatSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.component.a();
        owner.component.a(ReplayChatComponent.c(owner.component));
        int size = owner.component.f.b();
        if (size > 0) {
            owner.component.b.i(size - 1);
        }
    }
}
