/*
 * Runnable that writes a batch of packets through the transport's b method, but only while
 * transport.q equals ReadyState.OPEN.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Transport;
import com.bokecc.socket.utf8.UTF8Exception;

public class TransportWriteRunnable implements Runnable {
    public final TaggedValue[] packets;
    public final Transport transport;

    public TransportWriteRunnable(Transport transport, TaggedValue[] packets) {
        this.transport = transport;
        this.packets = packets;
    }

    @Override
    public void run() {
        if (this.transport.q == Transport.ReadyState.OPEN) {
            try {
                this.transport.b(this.packets);
            } catch (UTF8Exception e) {
                // UTF8Exception is a checked exception, so it is wrapped in a RuntimeException to
                // leave run(). A transport that is not open also throws instead of writing.
                throw new RuntimeException(e);
            }
        } else {
            throw new RuntimeException("Transport not open");
        }
    }
}
