/*
 * Event bus listener that logs "onConnectError" at info level through ELog whenever called,
 * ignoring its arguments.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;

public class LiveErrorListener implements EventBus2.Listener {
    public final DWLive live;

    public LiveErrorListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.m(), "onConnectError");
    }
}
