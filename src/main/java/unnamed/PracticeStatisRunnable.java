/*
 * Fetches statistics for one practice over HTTP and passes them to the live listener as a
 * PracticeStatisInfo. Both the request and the listener call happen on whatever thread executes
 * run().
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeStatisRunnable implements Runnable {
    public final SocketPracticeHandler handler;
    public final String practiceId;
    public final Viewer viewer;
    public final DWLiveListener listener;

    public PracticeStatisRunnable(SocketPracticeHandler handler, String practiceId, Viewer viewer, DWLiveListener listener) {
        this.handler = handler;
        this.practiceId = practiceId;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The query string carries practiceId and the viewer key as sessionId. The same key is
        // also given to retrieve as a separate sessionId=... string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("practiceId", practiceId);
        params.put("sessionId", viewer.getKey());
        String response = DWHttpRequest.retrieve(HttpUtil.getUrl("https://eva.csslcloud.net/api/practice/statis", true) + "?" + HttpUtil.createQueryString(params), 5000, "sessionId=" + viewer.getKey());
        // A null response ends the task silently, so the listener hears nothing on failure.
        if (response == null) {
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            if (success) {
                // datas is read with getString and parsed a second time. This handles it whether
                // it arrives as a nested object or as JSON text.
                JSONObject datas = new JSONObject(json.getString("datas"));
                JSONObject practiceJson = datas.getJSONObject("practice");
                PracticeStatisInfo practiceInfo = new PracticeStatisInfo(practiceJson);
                listener.onPracticStatis(practiceInfo);
            }
        } catch (JSONException e) {
        }
    }
}
