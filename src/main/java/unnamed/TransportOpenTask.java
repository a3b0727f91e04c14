/*
 * Task that starts opening a transport only when its ready state is CLOSED or not yet set, marking
 * it OPENING before calling d. A run while the state is anything else does nothing, so repeated
 * posts do not start a second open.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Transport;

public class TransportOpenTask implements Runnable {

    public final Transport transport;

    public TransportOpenTask(Transport transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        Transport.ReadyState state = this.transport.q;
        if (state == Transport.ReadyState.CLOSED
                || state == null) {
            this.transport.q = Transport.ReadyState.OPENING;
            this.transport.d();
        }
    }
}
