/*
 * Turns a broadcast socket event into a DWLiveListener.onBroadcastMsg call: the first argument is
 * JSON whose value field is itself a JSON string, and that inner object's content text is
 * delivered.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastMsgListener implements EventBus2.Listener {
    public final SocketRoomHandler handler;
    public final DWLiveListener listener;

    public BroadcastMsgListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // A null or empty first argument is ignored; a parse error or missing key throws
        // JSONException, which is printed, and nothing is delivered.
        if (args[0] != null && !args[0].toString().isEmpty()) {
            try {
                String msgStr = (new JSONObject(args[0].toString())).getString("value");
                JSONObject msg = new JSONObject(msgStr);
                // With no listener the payload is still parsed but dropped.
                if (this.listener != null) {
                    this.listener.onBroadcastMsg(msg.getString("content"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
