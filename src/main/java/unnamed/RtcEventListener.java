/*
 * When RtcClient.p returns 0 for the client, calls RtcClient.z and then executes an
 * RtcSpeakerRunnable carrying the event arguments on what RtcClient.j returns.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcEventListener implements EventBus2.Listener {
    public final RtcClient client;

    public RtcEventListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        if (RtcClient.p(this.client) == 0) {
            RtcClient.z(this.client);
            RtcClient.j(this.client).execute(new RtcSpeakerRunnable(this, args));
        }
    }
}
