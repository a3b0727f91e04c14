/*
 * Reacts to a disconnect event only by logging "onDisconnect" through ELog; neither the arguments
 * nor the DWLive field is used.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;

public class DisconnectListener implements EventBus2.Listener{
    public final DWLive live;

    public DisconnectListener(DWLive live){
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.m(), "onDisconnect");
    }
}
