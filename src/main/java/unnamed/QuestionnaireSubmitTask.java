/*
 * Runnable that submits a viewer's questionnaire answers with an HTTP request and reports the
 * result to the listener. The session cookie is built from the viewer's key. The secure flag picks
 * the URL form through HttpUtil.getUrl. The reply is parsed as JSON, and its success and msg
 * fields go to onSubmitResult. A reply that cannot be parsed, or that lacks either field, is
 * reported as a failure with a fixed message.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireSubmitTask implements Runnable {
    public final SocketQuestionnaireHandler handler;
    public final String userId;
    public final RoomInfo roomInfo;
    public final String questionnaireId;
    public final Viewer viewer;
    public final String answers;
    public final boolean secure;
    public final SocketQuestionnaireHandler.QuestionnaireListener listener;

    public QuestionnaireSubmitTask(SocketQuestionnaireHandler handler, String userId, RoomInfo roomInfo, String questionnaireId, Viewer viewer, String answers, boolean secure, SocketQuestionnaireHandler.QuestionnaireListener listener) {
        this.handler = handler;
        this.userId = userId;
        this.roomInfo = roomInfo;
        this.questionnaireId = questionnaireId;
        this.viewer = viewer;
        this.answers = answers;
        this.secure = secure;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Every field is sent in the query string, not a body. The order of parameters follows
        // HashMap iteration, which is not fixed.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", userId);
        paramsMap.put("roomid", roomInfo.getId());
        paramsMap.put("questionnaireid", questionnaireId);
        paramsMap.put("viewerid", viewer.getId());
        paramsMap.put("viewername", viewer.getName());
        paramsMap.put("answers", answers);

        String sessionId = "sessionid=" + viewer.getKey();
        // The reply text is returned directly, so this waits for the server on whatever thread
        // runs the task. The second argument is 10 * 1000 = 10000.
        String result = DWHttpRequest.retrieve(HttpUtil.getUrl("https://eva.csslcloud.net/api/questionnaire/submit", secure) + "?"
                + HttpUtil.createQueryString(paramsMap), 10 * 1000, sessionId);
        try {
            // 开始解析返回结果
            JSONObject jsonObject = new JSONObject(result);
            // getBoolean and getString throw JSONException when their key is missing, which leads
            // to the failure branch below.
            listener.onSubmitResult(jsonObject.getBoolean("success"), jsonObject.getString("msg"));
        } catch (JSONException e) {
            Log.e("SocketQuestionnaire", "parse data failed");
            // A reply that is not valid JSON gets the same failure report as a missing field.
            listener.onSubmitResult(false, "提交问卷失败！");
        }
    }
}
