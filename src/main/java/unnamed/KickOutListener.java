/*
 * Handles a kick-out event from the live room. It parses the first event argument as JSON, stops
 * the live session, and then passes the kick-out type to the listener as an integer.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class KickOutListener implements EventBus2.Listener {
    public final SocketRoomHandler handler;
    public final DWLive live;
    public final DWLiveListener listener;

    public KickOutListener(SocketRoomHandler handler, DWLive live, DWLiveListener listener) {
        this.handler = handler;
        this.live = live;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            // Only args[0] is read. A missing kick_out_type key throws JSONException, which is
            // printed, and the session is neither stopped nor reported.
            JSONObject obj = new JSONObject(args[0].toString());
            String kick_out_type = obj.getString("kick_out_type");
            live.stop();
            // The type arrives as text and must hold a decimal integer, for example "2" becomes 2.
            listener.onKickOut(Integer.valueOf(kick_out_type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
