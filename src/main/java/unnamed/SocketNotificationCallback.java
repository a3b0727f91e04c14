/*
 * Socket event callback that forwards its first argument, cast to String, to the held
 * DWLiveListener's onNotification.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

public class SocketNotificationCallback implements Py.a {
    public final SocketRoomHandler handler;
    public final DWLiveListener listener;

    public SocketNotificationCallback(SocketRoomHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // Empty args throws ArrayIndexOutOfBoundsException, and a non-String first item throws
        // ClassCastException; a null first item is passed on as null.
        listener.onNotification((String) args[0]);
    }
}
