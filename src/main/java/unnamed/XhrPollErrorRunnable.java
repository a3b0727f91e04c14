/*
 * Reports an xhr poll error to PollingTransport.logError with owner.second, passing the first
 * argument as the cause only when it is an Exception and null otherwise.
 */
package unnamed;

public class XhrPollErrorRunnable implements Runnable {
    public final DualSourceCallback owner;
    public final Object[] args;

    public XhrPollErrorRunnable(DualSourceCallback owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        Exception e = null;
        if (args.length > 0 && args[0] instanceof Exception) {
            e = (Exception) args[0];
        }
        PollingTransport.logError(owner.second, "xhr poll error", e);
    }
}
