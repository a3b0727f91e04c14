/*
 * Countdown callback whose counter array is shared among several listeners; each call decrements
 * it, and onDone runs when the count reaches zero.
 */
package unnamed;

public class PollingCompleteCallback implements EventBus2.Listener {
    public final PollingController owner;
    public final int[] counter;
    public final Runnable onDone;

    public PollingCompleteCallback(PollingController owner, int[] counter, Runnable onDone) {
        this.owner = owner;
        this.counter = counter;
        this.onDone = onDone;
    }

    @Override
    public void call(Object... args) {
        EventQueue.logger().fine("pre-pause polling complete");
        // With counter {2}, the second call runs onDone; later calls push the count negative and
        // never run it again.
        if (--counter[0] == 0) {
            onDone.run();
        }
    }
}
