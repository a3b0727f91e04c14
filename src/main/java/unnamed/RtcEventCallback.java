/*
 * Event listener that wraps each event's arguments, with itself, in an RtcSignalHandler and passes
 * that to execute on j(client).
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcEventCallback implements EventBus2.Listener {
    public final RtcClient client;

    public RtcEventCallback(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        RtcClient.j(client).execute(new RtcSignalHandler(this, args));
    }
}
