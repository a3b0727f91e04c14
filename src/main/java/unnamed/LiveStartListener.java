/*
 * Event callback that ignores its arguments and runs a SocketConnectTask for this listener on a
 * newly started thread.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;

public class LiveStartListener implements EventEmitter.EventCallback {
    public final DWLive live;

    public LiveStartListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        new Thread(new SocketConnectTask(this)).start();
    }
}
