/*
 * Posts bus events in pairs of steps: enqueue wraps the subscription and event in a pooled
 * message, queues it, and hands this runnable to the bus's executor. Each run then takes one
 * message and passes it back to the bus.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.eventbus.CCEventBus;

public class EventBusPoster implements TaskQueue, Runnable {
    public final CCEventBus eventBus;
    public final PostQueue pendingQueue;

    public EventBusPoster(CCEventBus cCEventBus) {
        this.eventBus = cCEventBus;
        this.pendingQueue = new PostQueue();
    }

    @Override
    public void enqueue(EventSubscription2 eventSubscription, Object obj) {
        this.pendingQueue.add(PooledMessage.obtain(eventSubscription, obj));
        // One execute per enqueue keeps runs and queued messages matched one-to-one, so each run
        // expects exactly one message waiting.
        this.eventBus.s().execute(this);
    }

    @Override
    public void run() {
        PooledMessage poll = this.pendingQueue.poll();
        if (poll != null) {
            this.eventBus.a(poll);
        } else {
            // An empty queue at run time means the pairing is broken, so it fails loudly instead
            // of returning quietly.
            throw new IllegalStateException("No pending post available");
        }
    }
}
