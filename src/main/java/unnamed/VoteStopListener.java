/*
 * Event-bus listener that ignores the event arguments and calls onVoteStop on the DWLiveListener
 * it was built with.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;

public class VoteStopListener implements EventBus2.Listener {
    public final SocketEventHandler handler;
    public final DWLiveListener listener;

    public VoteStopListener(SocketEventHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        listener.onVoteStop();
    }
}
