/*
 * Reacts to a connect error on the socket Manager. It logs "connect_error", calls Manager.l, marks
 * the manager CLOSED, passes the event name and data to Manager.a, and then either hands a
 * SocketIOException to the client's listener or, when no listener is set, calls Manager.m.
 */
package unnamed;

import com.bokecc.socket.client.Manager;
import com.bokecc.socket.client.SocketIOException;

public class ManagerConnectErrorListener implements EventBus2.Listener {
    public final SocketClient socketIo;
    public final Manager manager;

    public ManagerConnectErrorListener(SocketClient socketIo, Manager manager) {
        this.socketIo = socketIo;
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        Object data = args.length > 0 ? args[0] : null;
        Manager.b().fine("connect_error");
        Manager.l(manager);
        manager.e = Manager.ReadyState.CLOSED;
        Manager.a(manager, "connect_error", new Object[]{data});
        if (socketIo.listener != null) {
            // Only an Exception payload becomes the cause; any other payload gives a null cause.
            Exception e = data instanceof Exception ? (Exception) data : null;
            SocketIOException socketIOException = new SocketIOException("Connection error", e);
            socketIo.listener.onError(socketIOException);
        } else {
            Manager.m(manager);
        }
    }
}
