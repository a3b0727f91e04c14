/*
 * Fetches the current practice for the viewer's session and notifies the listener when one exists.
 * The session key goes both into the query string and into the third argument of
 * DWHttpRequest.retrieve. The response JSON is parsed in two stages, and onPracticePublish is
 * called only when success is true and isExist is 1.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticePublishTask implements Runnable {
    public final SocketPracticeHandler handler;
    public final Viewer viewer;
    public final DWLiveListener listener;

    public PracticePublishTask(SocketPracticeHandler handler, Viewer viewer, DWLiveListener listener) {
        this.handler = handler;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {

        try {
            Map params = new HashMap<>();
            params.put("sessionId", this.viewer.getKey());

            String resp = DWHttpRequest.retrieve(HttpUtil.getUrl("https://eva.csslcloud.net/api/practice/info", true) + "?" + HttpUtil.createQueryString(params), 5000, "sessionId=" + this.viewer.getKey());

            // A null response ends the task quietly, with no listener call.
            if (resp == null) {
                return;
            }

            JSONObject obj = new JSONObject(resp);

            if (obj.getBoolean("success")) {
                // datas holds JSON as a string, so it is parsed a second time.
                JSONObject dataObj = new JSONObject(obj.getString("datas"));

                if (dataObj.getInt("isExist") == 1) { // 答题卡存在的情况下
                    JSONObject practiceObj = dataObj.getJSONObject("practice");
                    PracticeInfo info = new PracticeInfo(practiceObj);
                    listener.onPracticePublish(info);
                }
            }
        } catch (JSONException e) {
            // 解析失败时不处理
        }
    }
}
