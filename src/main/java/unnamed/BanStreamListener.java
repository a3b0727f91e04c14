/*
 * Handles a ban-stream event by marking the current room as banned, when room info is loaded, and
 * passing the reason from the event's JSON payload to the live listener.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BanStreamListener implements EventBus2.Listener {
    public final SocketRoomHandler handler;
    public final DWLiveListener listener;

    public BanStreamListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
            if (roomInfo != null) {
                roomInfo.setIsBan(1);
            }
            // args[0] is parsed as JSON text. A parse error or a missing reason key is caught
            // below and only printed, so onBanStream is not called, although the room is already
            // marked banned.
            JSONObject jsonObject = new JSONObject(args[0].toString());
            this.listener.onBanStream(jsonObject.getString("reason"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
