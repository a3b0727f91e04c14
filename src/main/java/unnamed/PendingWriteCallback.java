package unnamed;

/**
 * Listener that logs each finished pre-pause write and counts it down on a shared counter, running
 * the callback when the count reaches zero.
 */
public class PendingWriteCallback implements EventBus2.Listener {

    public final TransportPauseTask owner;

    public final int[] counter;

    public final Runnable callback;

    public PendingWriteCallback(TransportPauseTask owner, int[] counter, Runnable callback) {
        this.owner = owner;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void call(Object... objects) {
        EventQueue.getLogger().fine("pre-pause writing complete");
        --counter[0];
        // With a start of 2, the second call reaches 0 and runs the callback. A later call goes to
        // -1 and runs nothing.
        if (counter[0] == 0) {
            callback.run();
        }
    }
}
