/*
 * Forwards the user count carried by a socket event to the DWLiveListener.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

public class UserCountListener
        implements EventBus2.Listener {
    public final SocketRoomHandler handler;
    public final DWLiveListener listener;

    public UserCountListener(SocketRoomHandler handler, DWLiveListener dwLiveListener) {
        super();
        this.handler = handler;
        listener = dwLiveListener;
    }

    public void call(Object... args) {
        try {
            // A null first argument becomes 0. Otherwise the text is parsed, so "128" gives 128,
            // while "12.5" or empty args throw, get logged, and leave the listener uncalled.
            if (args[0] == null) {
                listener.onUserCountMessage(0);
            } else {
                int countNumber = Integer.parseInt(args[0].toString());
                listener.onUserCountMessage(countNumber);
            }
        } catch (Exception e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
    }
}
