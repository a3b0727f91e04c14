/*
 * Socket event listener that turns a practice announcement into a PracticeInfo for the live
 * listener. It reads practiceId from the first event argument and requests the practice info,
 * using the viewer's key as session id. It calls onPracticePublish only when the reply reports
 * success and isExist is 1.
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

public class PracticeInfoListener implements EventBus2.Listener {
    public final SocketPracticeHandler handler;
    public final Viewer viewer;
    public final DWLiveListener listener;

    public PracticeInfoListener(SocketPracticeHandler socketPracticeHandler, Viewer viewer, DWLiveListener dwLiveListener) {
        this.handler = socketPracticeHandler;
        this.viewer = viewer;
        this.listener = dwLiveListener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String practiceId = jsonObject.getString("practiceId");
            Map<String, String> map = new HashMap();
            map.put("sessionId", viewer.getKey());
            map.put("practiceId", practiceId);
            String HttpUrl = HttpUtil.getUrl("https://eva.csslcloud.net/api/practice/info", true) + "?" + HttpUtil.createQueryString(map);
            // The request blocks the calling thread until retrieve returns. The session id goes
            // both in the query and as the third argument, and a null reply publishes nothing.
            String getResult = DWHttpRequest.retrieve(HttpUrl, 5000, "sessionId=" + viewer.getKey());
            if (getResult != null) {
                jsonObject = new JSONObject(getResult);
                if (jsonObject.getBoolean("success")) {
                    // datas holds JSON as a string, so it is parsed a second time rather than read
                    // as an object.
                    jsonObject = new JSONObject(jsonObject.getString("datas"));
                    if (jsonObject.getInt("isExist") == 1) {
                        jsonObject = jsonObject.getJSONObject("practice");
                        PracticeInfo practiceInfo = new PracticeInfo(jsonObject);
                        listener.onPracticePublish(practiceInfo);
                    }
                }
            }
        } catch (JSONException exception) {
        }
    }
}
