/*
 * Runs the transport's c and then its e, but only while the transport's ready state is OPENING or
 * OPEN; in any other state the task does nothing.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Transport;

public class TransportPollTask implements Runnable {
    public final Transport transport;

    public TransportPollTask(Transport transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        Transport.ReadyState state = transport.q;
        if (state == Transport.ReadyState.OPENING || state == Transport.ReadyState.OPEN) {
            transport.c();
            transport.e();
        }
    }
}
