/*
 * Runnable that, when run, finishes the activity returned by JsBridgeHandler's static accessor for
 * the held host.
 */
package unnamed;

public class ActivityFinisher implements Runnable {
    public final JsBridgeHandler host;

    public ActivityFinisher(JsBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        JsBridgeHandler.getWebViewActivityV2(host).finish();
    }
}
