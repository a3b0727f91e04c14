/*
 * Event listener that, on any call regardless of arguments, clears the ban flag on the current
 * DWLive room info and tells the DWLiveListener that the stream was unbanned.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

/**
 * 直播间解除禁播
 */
public class RoomUnbanCallback implements EventBus2.Listener {
    public final SocketRoomHandler handler;
    public final DWLiveListener listener;

    public RoomUnbanCallback(SocketRoomHandler handler,DWLiveListener listener){
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        DWLive live = DWLive.getInstance();
        RoomInfo roomInfo = live.getRoomInfo();
        // Room info may be absent; the listener is notified either way.
        if (roomInfo != null) {
            roomInfo.setIsBan(0);
        }
        listener.onUnbanStream();
    }
}
