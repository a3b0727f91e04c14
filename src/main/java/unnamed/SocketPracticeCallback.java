/*
 * Socket event listener that reads its first argument as a JSON string and passes its practiceId
 * to the live listener's onPracticeClose.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;

import org.json.JSONException;
import org.json.JSONObject;

// 接收练习关闭消息
public class SocketPracticeCallback implements EventBus2.Listener {
    public final SocketPracticeHandler handler;
    public final DWLiveListener listener;

    public SocketPracticeCallback(SocketPracticeHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // args must hold at least one non-null element; otherwise this line throws outside the
        // try.
        String vote2 = args[0].toString();
        try {
            JSONObject jSONObject = new JSONObject(vote2);
            listener.onPracticeClose(jSONObject.getString("practiceId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
