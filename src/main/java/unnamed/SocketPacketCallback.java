/*
 * Passes the first argument, cast to Packet, to Manager.a. An empty argument list, or a value that
 * isn't a Packet, throws.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class SocketPacketCallback implements EventBus2.Listener {

    public final Manager manager;

    public SocketPacketCallback(Manager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        Manager.a(manager, (Packet)args[0]);
    }
}
