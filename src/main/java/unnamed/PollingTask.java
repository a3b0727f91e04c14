/*
 * Timer task that posts a CountdownPollTask to the owner's handler on each tick, so the work runs
 * on that handler's thread rather than the Timer's.
 */
package unnamed;

import java.util.TimerTask;

public class PollingTask extends TimerTask {
    public final CountdownHelper owner;

    public PollingTask(CountdownHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.post(new CountdownPollTask(this));
    }
}
