/*
 * Submits a viewer's practice answers over HTTP, sending the answers as one comma string together
 * with the practice id and the viewer key as session id. When the reply reports success, the
 * practice result inside its datas field is passed to the live listener.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeSubmitTask implements Runnable {

    public final SocketPracticeHandler handler;

    public final ArrayList answers;

    public final String practiceId;

    public final Viewer viewer;

    public final DWLiveListener listener;

    public PracticeSubmitTask(SocketPracticeHandler handler, ArrayList arrayList, String str, Viewer viewer, DWLiveListener dWLiveListener) {
        this.handler = handler;
        this.answers = arrayList;
        this.practiceId = str;
        this.viewer = viewer;
        this.listener = dWLiveListener;
    }

    @Override
    public void run() {
        String optionString = this.answers.toString();
        // Strips the brackets from the list's toString and then removes spaces, so [0, 2] becomes
        // "0,2". An empty list prints "[]", which has length 2, and yields "".
        String options = optionString.length() > 2 ? optionString.substring(1, optionString.length() - 1) : "";
        String options2 = options.replaceAll(" ", "");
        Map<String, String> params = new HashMap();
        params.put("practiceId", this.practiceId);
        params.put("sessionId", this.viewer.getKey());
        params.put("options", options2);
        String param = HttpUtil.createQueryString(params);
        String result = DWHttpRequest.retrieve(HttpUtil.getUrl("https://eva.csslcloud.net/api/practice/submit", true) + "?" + param, 5000, "sessionId=" + this.viewer.getKey());
        // A null reply, a false success flag or a JSONException each end the task without calling
        // the listener.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getBoolean("success")) {
                    // The datas value is read as a string and parsed again before its practice
                    // object is taken.
                    JSONObject json = new JSONObject(jsonObject.getString("datas"));
                    this.listener.onPracticeSubmitResult(new PracticeSubmitResultInfo(json.getJSONObject("practice")));
                }
            } catch (JSONException e) {
            }
        }
    }
}
