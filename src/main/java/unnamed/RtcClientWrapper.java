/*
 * RtcCallbackAdapter subclass that only keeps the RtcClient it is built with.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcClientWrapper extends RtcCallbackAdapter {
    public final RtcClient client;

    public RtcClientWrapper(RtcClient client) {
        this.client = client;
    }
}
