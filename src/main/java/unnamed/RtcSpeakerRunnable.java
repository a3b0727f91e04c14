/*
 * Processes a speaker list that arrives as JSON text in args[0], using the RTC client held by the
 * event listener. Each element is passed to RtcClient.a, and the first main-speaker element that
 * meets the id, type and role checks triggers B and ends the run.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RtcSpeakerRunnable implements Runnable {

    public final Object[] args;
    public final RtcEventListener host;

    public RtcSpeakerRunnable(RtcEventListener host, Object[] args) {
        this.host = host;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            // A parse failure, or an element without a boolean isMainSpeaker, is logged and stops
            // the loop at that element.
            JSONArray jsonArray = new JSONArray(args[0].toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                boolean mainSpeaker = j.getBoolean("isMainSpeaker");
                // a runs for every element reached, including ones that go on to fail the checks
                // below.
                RtcClient.a(host.client, j);
                if (!RtcClient.b(host.client).equals(RtcClient.a(host.client).getId())) {
                    // The audiovideo and audio branches lead to the same step; each needs role
                    // publisher or host and a main-speaker element, and returning here skips the
                    // rest of the array.
                    if ("audiovideo".equals(RtcClient.d(host.client).getType()) &&
                            (RtcClient.A(host.client).equals("publisher") || RtcClient.A(host.client).equals("host"))) {
                        if (mainSpeaker) {
                            RtcClient.B(host.client);
                            return;
                        }
                    } else if ("audio".equals(RtcClient.d(host.client).getType()) &&
                            (RtcClient.A(host.client).equals("publisher") || RtcClient.A(host.client).equals("host"))) {
                        if (mainSpeaker) {
                            RtcClient.B(host.client);
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }
}
