/*
 * Runnable that runs the listener's callback field, reading that field at the moment it runs.
 */
package unnamed;

public class DelegatingRunnable implements Runnable {
    public final CallbackListener listener;

    public DelegatingRunnable(CallbackListener callbackListener) {
        this.listener = callbackListener;
    }

    @Override
    public void run() {
        this.listener.callback.run();
    }
}
