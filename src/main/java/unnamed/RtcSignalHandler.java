/*
 * Processes one RTC signalling message taken from args[0]. An answer sets the remote description
 * and then replays any ICE candidates that arrived early. A candidate message is applied at once
 * when RtcClient.C is true; otherwise it is stored in the list from RtcClient.v. Both branches
 * share that list, so the arrival order of messages decides which path a candidate takes. A JSON
 * error is logged and the rest of the message is dropped.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

public class RtcSignalHandler implements Runnable {

    public final RtcEventCallback client;
    public final Object[] args;

    public RtcSignalHandler(RtcEventCallback client, Object[] args) {
        this.client = client;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            JSONObject message = new JSONObject(args[0].toString());
            String event = message.getString("event");
            // The value is not used, but getString throws when fromid is absent, so such a message
            // reaches the catch and nothing is applied.
            message.getString("fromid");
            if ("answer".equals(event)) {
                RtcClient.i(this.client.client).setRemoteDescription(RtcClient.h(this.client.client), RtcClient.a(this.client.client, event, message));
                RtcClient.a(this.client.client,true);
                if (RtcClient.v(this.client.client).size()>0){
                    Log.e("RTC","处理了SDP数据后，发现有缓存的ICE数据，开始处理之前缓存的ICE数据");
                    // Each stored entry must hold sdpMid, sdpMLineIndex and candidate; one
                    // malformed entry throws and ends the replay of the entries after it.
                    for (JSONObject json:(ArrayList<JSONObject>) RtcClient.v(this.client.client)) {
                        IceCandidate candidate = new IceCandidate(json.getString("sdpMid"), json.getInt("sdpMLineIndex"), json.getString("candidate"));
                        RtcClient.i(this.client.client).addIceCandidate(candidate);
                    }
                }
            } else if ("".equals(event)) {
                if (RtcClient.C(this.client.client)) {
                    Log.e("RTC","处理ICE数据");
                    // The candidate arrives as a JSON string nested in the message's data field,
                    // so it is parsed a second time.
                    JSONObject data = new JSONObject(message.getString("data"));
                    IceCandidate candidate = new IceCandidate(data.getString("sdpMid"), data
                            .getInt("sdpMLineIndex"), data.getString("candidate"));
                    RtcClient.i(this.client.client).addIceCandidate(candidate);
                } else {
                    Log.e("RTC","还没收到收到SDP数据，就获取到ICE数据，进行缓存操作");
                    // The raw data object is stored so that the answer branch can build the
                    // IceCandidate from it later.
                    RtcClient.v(this.client.client).add(new JSONObject(message.getString("data")));
                }
            } else if ("offer".equals(event)) {
            }
        } catch (JSONException e) {
            Log.e("rtcclient","JSON:"+e.getMessage());
        }

    }
}
