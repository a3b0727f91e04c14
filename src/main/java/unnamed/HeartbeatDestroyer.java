/*
 * Subscription whose destroy cancels the timer, discarding its scheduled tasks; a task already
 * running is left to finish.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

import java.util.Timer;

public class HeartbeatDestroyer implements SubscriptionHelper.Subscription {
    public final Manager manager;
    public final Timer timer;

    public HeartbeatDestroyer(Manager manager, Timer timer) {
        this.manager = manager;
        this.timer = timer;
    }

    @Override
    public void destroy() {
        timer.cancel();
    }
}
