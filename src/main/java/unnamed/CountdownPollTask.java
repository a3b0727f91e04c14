/*
 * Runnable that checks the owner's count: at zero or below it calls onCountdownFinished, otherwise
 * it calls CountdownHelper.countDown once.
 */
package unnamed;

public class CountdownPollTask implements Runnable {
    public final PollingTask controller;

    public CountdownPollTask(PollingTask controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (CountdownHelper.getCount(this.controller.owner) <= 0) {
            this.controller.owner.onCountdownFinished();
        } else {
            CountdownHelper.countDown(this.controller.owner);
        }
    }
}
