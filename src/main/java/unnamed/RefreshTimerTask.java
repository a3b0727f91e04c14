/*
 * Timer task that, each time the timer fires, posts a new CountdownTicker to the SignInDialog's
 * handler, moving the work onto that handler's thread.
 */
package unnamed;

import java.util.TimerTask;

public class RefreshTimerTask extends TimerTask {
    public final SignInDialog owner;

    public RefreshTimerTask(SignInDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.post(new CountdownTicker(this));
    }
}
