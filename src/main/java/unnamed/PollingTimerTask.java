/*
 * Timer task that, each time its Timer fires it, posts a new RetryRunnable to the host's handler
 * rather than doing the work on the timer thread.
 */
package unnamed;

import java.util.TimerTask;

public class PollingTimerTask extends TimerTask {
    public final PrizePopupView host;

    public PollingTimerTask(PrizePopupView host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.handler.post(new RetryRunnable(this));
    }
}
