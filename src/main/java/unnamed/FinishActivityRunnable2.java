/*
 * When run, finishes the activity returned by JsBridgeHandler.getClockActivity for the host.
 */
package unnamed;

public class FinishActivityRunnable2 implements Runnable {
    public final JsBridgeHandler host;

    public FinishActivityRunnable2(JsBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        JsBridgeHandler.getClockActivity(host).finish();
    }
}
