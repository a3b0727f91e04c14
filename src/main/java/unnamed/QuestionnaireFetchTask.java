/*
 * Fetches the details of a published questionnaire over HTTP for the current viewer and hands them
 * to the live listener. The request sends the viewer key as sessionid. When the response's success
 * flag is true, the questionnaire object inside datas is wrapped in QuestionnaireInfo and passed
 * to onQuestionnairePublish. Otherwise only the error code is logged.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireFetchTask implements Runnable {
    public final SocketQuestionnaireHandler handler;
    public final DWLiveListener listener;
    public final boolean secure;
    public final Viewer viewer;

    public QuestionnaireFetchTask(SocketQuestionnaireHandler handler2, boolean secure2, Viewer viewer2, DWLiveListener listener2) {
        this.handler = handler2;
        this.secure = secure2;
        this.viewer = viewer2;
        this.listener = listener2;
    }

    @Override
    public void run() {
        try {
            // The secure flag is passed to HttpUtil.getUrl along with the base URL to build the
            // request URL.
            String result = DWHttpRequest.retrieve(HttpUtil.getUrl("https://eva.csslcloud.net/api/questionnaire/info", this.secure), 5000, "sessionid=" + this.viewer.getKey());
            if (result == null) {
                Log.e("SocketQuestionnaire", "fetch questionnaire result is null");
                return;
            }
            JSONObject jsObj = new JSONObject(result);
            if (jsObj.getBoolean("success")) {
                // datas is read with getString and parsed again. This works whether the field
                // holds a JSON string or a nested object, because getString returns the object's
                // JSON text.
                JSONObject questionnaireObj = new JSONObject(jsObj.getString("datas")).getJSONObject("questionnaire");
                QuestionnaireInfo questionnaireInfo = new QuestionnaireInfo(questionnaireObj);
                this.listener.onQuestionnairePublish(questionnaireInfo);
                return;
            }
            Log.e("SocketQuestionnaire", "获取问卷的详细信息失败，错误码 " + jsObj.getInt("errorCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
