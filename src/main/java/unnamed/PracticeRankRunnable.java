/*
 * Runnable that fetches a practice's ranking over HTTP on whichever thread runs it, and reports
 * the result to a DWLiveListener. The request carries the practice id and the viewer's key as
 * query parameters, and the key again as a sessionId cookie. On a successful response it builds a
 * PracticeRankInfo from the returned practice id and ranking list, then calls onPracticRanking
 * once. A null body, success false or any JSON error ends the run with no callback.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.pojo.ViewerRankInfo;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeRankRunnable implements Runnable {
    public final SocketPracticeHandler handler;
    public final String practiceId;
    public final Viewer viewer;
    public final DWLiveListener listener;

    public PracticeRankRunnable(SocketPracticeHandler handler, String practiceId,
                                Viewer viewer, DWLiveListener listener) {
        this.handler = handler;
        this.practiceId = practiceId;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("practiceId", practiceId);
        params.put("sessionId", viewer.getKey());
        String requestUrl = HttpUtil.getUrl("https://eva.csslcloud.net/api/practice/ranking", true) + "?"
                + HttpUtil.createQueryString(params);
        String cookies = "sessionId=" + viewer.getKey();
        // A null body returns at once, so callers hear nothing on a failed request.
        String body = DWHttpRequest.retrieve(requestUrl, 5000, cookies);

        if (body == null) {
            return;
        }
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(body);
            success = jsonObject.getBoolean("success");
            if (success) {
                // datas is read with getString and parsed again as its own JSON object before
                // practice is taken from it.
                JSONObject datasJsonObject = new JSONObject(jsonObject.getString("datas"));
                JSONObject practiceJsonObject = datasJsonObject.getJSONObject("practice");
                // This local shadows the field, so the result is named by the id in the response,
                // not by the id that was requested.
                String practiceId = practiceJsonObject.getString("id");
                PracticeRankInfo rankInfo = new PracticeRankInfo(practiceId);
                JSONArray jsonArray = practiceJsonObject.getJSONArray("ranking");
                // Each entry needs viewerId, viewerName and an integer costTime. One missing key
                // throws, and the whole result is dropped, because the listener is called only
                // after the loop.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ViewerRankInfo viewerRankInfo = new ViewerRankInfo(
                            object.getString("viewerId"),
                            object.getString("viewerName"),
                            object.getInt("costTime"));
                    rankInfo.addRandkInfo(viewerRankInfo);
                }
                listener.onPracticRanking(rankInfo);
            }
        } catch (JSONException e) {
        }
    }
}
