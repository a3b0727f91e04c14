/*
 * Event listener that only writes an info log line when the replay socket reconnects; the event
 * arguments are ignored.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

public class SocketReconnectListener2 implements EventBus2.Listener {
    public final DWLiveReplay replay;

    public SocketReconnectListener2(DWLiveReplay replay) {
        this.replay = replay;
    }

    @Override
    public void call(Object... args) {
        ELog.i("DWLiveReplay", "DWLiveReplay Socket reconnect");
    }
}
