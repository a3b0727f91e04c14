/*
 * Event bus listener that ignores its arguments and starts a new thread running a LiveStartTask
 * built with this listener.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;

public class LiveEventListener implements EventBus2.Listener {
    public final DWLive live;

    public LiveEventListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        new Thread(new LiveStartTask(this)).start();
    }
}
