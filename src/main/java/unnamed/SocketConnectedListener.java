/*
 * Socket event listener that logs "Socket Connected" at debug level and changes no state.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;

public class SocketConnectedListener implements EventBus2.Listener {
    public final SocketManager manager;

    public SocketConnectedListener(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... objArr) {
        ELog.d(SocketManager.m(), "Socket Connected");
    }
}
