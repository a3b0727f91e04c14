/*
 * Listener for a speaking-session disconnect event that reads "disconnectid" from the JSON in the
 * first argument and, when it matches either of two ids held on the client, clears the shared
 * speaking flag, disconnects and notifies the optional listener.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONException;
import org.json.JSONObject;

public class DisconnectSpeakListener implements EventEmitter.Listener {

    public final RtcClient client;

    public DisconnectSpeakListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        try {
            String disConnectId = new JSONObject(args[0].toString()).getString("disconnectid");
            String rtcClientid = RtcClient.a(this.client).getId();
            if (disConnectId.equals(rtcClientid)
                    || disConnectId.equals(RtcClient.b(this.client))) {
                // 连麦自己被断开
                RtcClient.isSpeaking = false;
                this.client.disConnectSpeak();
                if (RtcClient.o(this.client) != null) {
                    RtcClient.o(this.client).onDisconnectSpeak();
                }
            }
        } catch (JSONException e) {
            // A malformed payload or missing "disconnectid" key lands here, and nothing is
            // changed.
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }
}
