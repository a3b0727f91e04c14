/*
 * Runnable that calls the static RtcClient.E with the stored client when run.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcClientRunnable implements Runnable {

    private final RtcClient client;

    public RtcClientRunnable(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        RtcClient.E(client);
    }
}
