/*
 * Socket listener that reports a newly published question. The first argument is parsed as JSON
 * whose "value" field is itself a JSON string holding "questionId", and that id is passed to the
 * live listener.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketQaHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPublishListener implements EventBus2.Listener {
    public final SocketQaHandler handler;
    public final TemplateInfo info;
    public final DWLiveListener listener;

    public QuestionPublishListener(SocketQaHandler socketQaHandler, TemplateInfo templateInfo, DWLiveListener dWLiveListener) {
        this.handler = socketQaHandler;
        this.info = templateInfo;
        this.listener = dWLiveListener;
    }

    @Override
    public void call(Object... objArr) {
        // A qaView of "0" suppresses the callback. Null or any other value lets it through.
        if (!"0".equals(this.info.getQaView())) {
            try {
                // Only objArr[0] is read. An empty argument array would throw
                // ArrayIndexOutOfBoundsException, which this catch does not handle.
                JSONObject questionAnswer = new JSONObject(objArr[0].toString());
                JSONObject question = new JSONObject(questionAnswer.getString("value"));
                this.listener.onPublishQuestion(question.getString("questionId"));
            } catch (JSONException jSONException) {
                // Malformed JSON or a missing key is logged, and the listener is not called.
                Log.e("SocketQaHandler", jSONException.getMessage());
            }
        }
    }
}
