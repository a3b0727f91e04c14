/*
 * Socket callback for questionnaire statistics. It reads questionnaireId from the socket message
 * and fetches the statistics over HTTP, sending the viewer's session key as a cookie. On success
 * it delivers a QuestionnaireStatisInfo to the live listener.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireStatisCallback implements Py.a {
    public final DWLiveListener listener;
    public final boolean useHttps;
    public final SocketQuestionnaireHandler handler;
    public final Viewer viewer;

    public QuestionnaireStatisCallback(SocketQuestionnaireHandler socketQuestionnaireHandler, boolean useHttps, Viewer viewer2, DWLiveListener dWLiveListener) {
        this.handler = socketQuestionnaireHandler;
        this.useHttps = useHttps;
        this.viewer = viewer2;
        this.listener = dWLiveListener;
    }

    @Override
    public void call(Object... args) {
        try {
            // The first argument's text is parsed as JSON and must contain questionnaireId.
            JSONObject message = new JSONObject(args[0].toString());
            // The request is synchronous, so it blocks whichever thread invoked call until it
            // returns. useHttps is passed to HttpUtil.getUrl to form the URL.
            JSONObject response = new JSONObject(DWHttpRequest.retrieve(HttpUtil.getUrl("https://eva.csslcloud.net/api/questionnaire/statis/info", this.useHttps) + "?questionnaireid=" + message.getString("questionnaireId"), 5000, "sessionid=" + this.viewer.getKey()));
            if (response.getBoolean("success")) {
                // datas holds JSON as a string, so it is parsed a second time into an object.
                this.listener.onQuestionnaireStatis(new QuestionnaireStatisInfo(new JSONObject(response.getString("datas"))));
            } else {
                Log.e("SocketQuestionnaire", "获取问卷的统计信息失败，错误码 " + response.getInt("errorCode"));
            }
        } catch (JSONException e) {
            // Malformed JSON at any step is printed, and the listener is not notified.
            e.printStackTrace();
        }
    }
}
