/*
 * Runnable that, when run, passes five event names with their listeners to a on two objects. On
 * the first transport it passes open, error and close with their listeners; on engine it passes
 * close and upgrading. The listeners are created elsewhere and only handed over here.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;
import com.bokecc.socket.engineio.client.Transport;

public class SocketBindRunnable implements Runnable {
    public final Socket socket;
    /**
     * Only element 0 is used, and it is read at run time, so whatever the creator has stored there
     * by then receives the listeners. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public final Transport[] transports;
    public final EventBus2.Listener openListener;
    public final EventBus2.Listener errorListener;
    public final EventBus2.Listener transportCloseListener;
    public final Socket engine;
    public final EventBus2.Listener socketCloseListener;
    public final EventBus2.Listener upgradingListener;

    public SocketBindRunnable(Socket socket, Transport[] transports, EventBus2.Listener openListener,
                              EventBus2.Listener errorListener, EventBus2.Listener transportCloseListener,
                              Socket engine, EventBus2.Listener socketCloseListener, EventBus2.Listener upgradingListener) {
        this.socket = socket;
        this.transports = transports;
        this.openListener = openListener;
        this.errorListener = errorListener;
        this.transportCloseListener = transportCloseListener;
        this.engine = engine;
        this.socketCloseListener = socketCloseListener;
        this.upgradingListener = upgradingListener;
    }

    @Override
    public void run() {
        transports[0].a("open", openListener);
        transports[0].a("error", errorListener);
        transports[0].a("close", transportCloseListener);
        engine.a("close", socketCloseListener);
        engine.a("upgrading", upgradingListener);
    }

}
