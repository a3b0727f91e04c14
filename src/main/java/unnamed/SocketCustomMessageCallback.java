/*
 * A socket event listener that parses the string form of the first argument as JSON and forwards
 * its message field to the DWLiveListener's onCustomMessage.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketCustomMessageCallback implements EventBus2.Listener {
    public final SocketChatHandler handler;
    public final DWLiveListener listener;

    public SocketCustomMessageCallback(SocketChatHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        try {
            // Malformed JSON, or JSON without a message field, is logged under the
            // SocketChatHandler tag and the listener is not called; an empty argument array or a
            // null first argument throws instead of being logged.
            JSONObject jsonObject = new JSONObject(objects[0].toString());
            String message = jsonObject.getString("message");
            listener.onCustomMessage(message);
        } catch (JSONException e) {
            Log.e("SocketChatHandler", e.getMessage());
        }
    }
}
