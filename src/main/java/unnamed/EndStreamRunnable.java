/*
 * Handles a stream-end message: it disposes whatever DWLive.o returns if present, waits 500 ms,
 * sets the play status to PREPARING, reads value.endNormal from the JSON payload and passes it to
 * onStreamEnd on the listener from DWLive.g.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;

import org.json.JSONException;
import org.json.JSONObject;

public class EndStreamRunnable implements Runnable {
    public final String json;
    public final DWLiveMessageListener owner;

    public EndStreamRunnable(DWLiveMessageListener dwLiveMessageListener, String json) {
        this.owner = dwLiveMessageListener;
        this.json = json;
    }

    @Override
    public void run() {
        ELog.i(DWLive.m(), "onEndStream...");

        if (DWLive.o(this.owner.live) != null) {
            DWLive.o(this.owner.live).dispose();
        }

        try {
            // The sleep blocks the thread running this task; an interruption is only logged and
            // the remaining steps still run.
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            Log.e(DWLive.m(), e.getMessage());
        }

        DWLive.a(this.owner.live, DWLive.PlayStatus.PREPARING);

        // Defaults to true, so malformed JSON or a missing value or endNormal is reported as a
        // normal end.
        boolean endNormal = true;
        try {
            JSONObject root = new JSONObject(this.json);
            JSONObject value = root.getJSONObject("value");
            endNormal = value.getBoolean("endNormal");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (DWLive.g(this.owner.live) != null) {
            DWLive.g(this.owner.live).onStreamEnd(endNormal);
        }

    }
}
