/*
 * Background task that fetches one practice's details for a replay session and hands them to the
 * callback. It sends the practice id and session id as query parameters, parses the JSON reply and
 * calls onPracticeInfo only when the reply reports success and a practice exists; every other
 * outcome ends without any callback.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.PracticeCallback;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeInfoFetcher implements Runnable {

    public final DWLiveReplay replay;
    public final String practiceId;
    public final PracticeCallback callback;

    public PracticeInfoFetcher(DWLiveReplay replay, String practiceId, PracticeCallback callback) {
        this.replay = replay;
        this.practiceId = practiceId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, String> params;
        try {
            params = new HashMap<>();
            params.put("practiceId", this.practiceId);
            params.put("sessionId", DWLiveReplay.q(replay));
            String result = DWHttpRequest.retrieve(
                    HttpUtil.getUrl("https://eva.csslcloud.net/api/practice/info", true) + "?" + HttpUtil.createQueryString(params),
                    5000, "sessionId=" + DWLiveReplay.q(replay) + " practiceId:" + practiceId);
            // A null result ends the task silently.
            if (result == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                // "datas" is parsed from its string form, and isExist must be exactly 1 for the
                // practice to be passed on.
                JSONObject datas = new JSONObject(jsonObject.getString("datas"));
                if (datas.getInt("isExist") == 1) {
                    jsonObject = datas.getJSONObject("practice");
                    callback.onPracticeInfo(new PracticeInfo(jsonObject));
                }
            }
        } catch (JSONException e) {
            // ignored
        }
    }
}
