/*
 * EventBus2 listener that writes one debug log line, tagged with SocketManager.m(), each time it
 * is called, whatever arguments it receives.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;

public class SocketConnectCallback implements EventBus2.Listener {
    public final SocketManager manager;

    public SocketConnectCallback(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        ELog.d(SocketManager.m(), "Socket Connecting");
    }
}
