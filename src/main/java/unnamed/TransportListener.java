/*
 * Passes each event it receives to the manager by calling manager.a with the name transport and
 * the same arguments.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class TransportListener implements EventBus2.Listener {

    public final SocketClient owner;
    public final Manager manager;

    public TransportListener(SocketClient host, Manager client) {
        this.owner = host;
        this.manager = client;
    }

    @Override
    public void call(Object... objects) {
        this.manager.a("transport", objects);
    }
}
