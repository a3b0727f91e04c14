/*
 * When called, checks Socket.b on the owner's host and runs the success runnable if it returns
 * true, otherwise the failure runnable. The event arguments are ignored.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketConnectListener implements EventBus2.Listener {

    public final SocketCloser owner;
    public final Runnable onSuccess;
    public final Runnable onFailure;

    public SocketConnectListener(SocketCloser host, Runnable runnable, Runnable runnable2) {
        this.owner = host;
        this.onSuccess = runnable;
        this.onFailure = runnable2;
    }

    @Override
    public void call(Object... objects) {
        if (Socket.b(this.owner.host)) {
            this.onSuccess.run();
        } else {
            this.onFailure.run();
        }
    }
}
