/*
 * Ties a Timer to a subscription: destroy cancels it, dropping tasks not yet run, while a task
 * already running finishes, and later calls do nothing.
 */
package unnamed;

import java.util.Timer;

public class TimerDestroyListener implements SubscriptionHelper.Subscription {

    public final SocketClient host;
    public final Timer timer;

    public TimerDestroyListener(SocketClient host, Timer timer) {
        this.host = host;
        this.timer = timer;
    }

    @Override
    public void destroy() {
        timer.cancel();
    }
}
