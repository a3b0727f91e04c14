/*
 * Listener that parses the first event argument as JSON and passes its "title" and "externalUrl"
 * to the live listener's questionnaire-publish callback.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireCallback implements EventBus2.Listener {
    public final DWLiveListener listener;
    public final SocketQuestionnaireHandler handler;

    public QuestionnaireCallback(SocketQuestionnaireHandler socketQuestionnaireHandler, DWLiveListener dWLiveListener) {
        this.handler = socketQuestionnaireHandler;
        this.listener = dWLiveListener;
    }

    @Override
    public void call(Object... objArr) {
        try {
            JSONObject jSONObject = new JSONObject(objArr[0].toString());
            // If either key is missing, getString throws JSONException and the listener is not
            // called.
            this.listener.onExeternalQuestionnairePublish(jSONObject.getString("title"), jSONObject.getString("externalUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
