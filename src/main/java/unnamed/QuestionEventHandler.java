/*
 * Socket event listener that turns an incoming question payload into a Question and hands it to
 * the live listener, unless the template's QaView setting is "0".
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketQaHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionEventHandler implements EventBus2.Listener {
    public final SocketQaHandler qaHandler;
    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;

    public QuestionEventHandler(SocketQaHandler handler, TemplateInfo info, DWLiveListener listener) {
        qaHandler = handler;
        templateInfo = info;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // With QaView equal to "0", questions are dropped before any parsing.
        if ("0".equals(templateInfo.getQaView()))
            return;
        try {
            // The first argument must be a JSON string; malformed JSON is logged and the question
            // skipped, while a non-String argument throws ClassCastException out of this method.
            JSONObject jsonObject = new JSONObject((String) args[0]);
            Question question = new Question(jsonObject);
            listener.onQuestion(question);
        } catch (JSONException e) {
            Log.e("SocketQaHandler", e.getMessage());
        }
    }
}
