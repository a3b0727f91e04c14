/*
 * Timer task that ends a speaking session: it calls onDisconnectSpeak on the object from
 * RtcClient.o if there is one, clears the static isSpeaking flag and disposes the client.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import java.util.TimerTask;

public class SpeakTimeoutTask extends TimerTask {
    public final RtcClient client;

    public SpeakTimeoutTask(RtcClient rtcClient) {
        this.client = rtcClient;
    }

    @Override
    public void run() {
        if (RtcClient.o(this.client) != null) {
            RtcClient.o(this.client).onDisconnectSpeak();
        }
        RtcClient.isSpeaking = false;
        this.client.dispose();
    }
}
