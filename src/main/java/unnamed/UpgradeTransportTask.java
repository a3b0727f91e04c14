/*
 * Runnable that completes a transport upgrade for the socket held by its listener's open listener.
 * It acts only while that open listener is not marked closed and the socket's ready state is not
 * CLOSED.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class UpgradeTransportTask implements Runnable {
    public final UpgradePacketListener listener;

    public UpgradeTransportTask(UpgradePacketListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TransportOpenListener openListener = this.listener.openListener;
        if(!openListener.closed[0]) {
            openListener = this.listener.openListener;
            if(Socket.ReadyState.CLOSED != Socket.h(openListener.upgradeSocket)) {
                Socket.b().fine("changing transport and sending upgrade packet");
                // The steps run in this order: the first upgrade callback, Socket.a with the new
                // transport, then a one-packet "upgrade" message passed to the transport's a
                // method, then upgradeSocket.a with "upgrade" and the transport.
                this.listener.openListener.upgradeCallbacks[0].run();
                openListener = this.listener.openListener;
                Socket.a(openListener.upgradeSocket, openListener.transports[0]);
                TaggedValue[] packets = new TaggedValue[1];
                TaggedValue packet = new TaggedValue<>("upgrade");
                packets[0] = packet;
                this.listener.openListener.transports[0].a(packets);
                openListener = this.listener.openListener;
                openListener.upgradeSocket.a("upgrade", openListener.transports[0]);
                // The shared transport slot is emptied only after its last use here, so later
                // reads through this open listener see null.
                this.listener.openListener.transports[0] = null;
                Socket.a(this.listener.openListener.upgradeSocket, false);
                Socket.c(this.listener.openListener.upgradeSocket);
            }
        }

    }
}
