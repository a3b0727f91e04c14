/*
 * Event listener that writes one info log entry, tagged with the value of DWLive.m(), each time it
 * is called, whatever arguments arrive.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;

public class ConnectLogCallback implements EventBus2.Listener {

    public final DWLive live;

    public ConnectLogCallback(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... objects) {
        ELog.i(DWLive.m(), "call: onConnect success");
    }
}
