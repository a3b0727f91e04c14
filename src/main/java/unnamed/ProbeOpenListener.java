/*
 * Runs when a probe transport opens during an engine.io transport upgrade. If the shared closed
 * flag is already set it does nothing. Otherwise it logs the probe name, hands the transport a
 * ping TaggedValue carrying probe, and attaches a ProbePacketListener built from this listener
 * under the packet event name.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;
import com.bokecc.socket.engineio.client.Transport;

public class ProbeOpenListener implements EventBus2.Listener {
    public final Socket socket;
    /**
     * The closed and transports arrays are read at index 0 as single-slot holders, so a value
     * written into them elsewhere after construction is seen when call runs.
     */
    public final boolean[] closed;
    public final String probeName;
    public final Transport[] transports;
    public final Socket upgradeSocket;
    public final Runnable[] upgradeCallbacks;

    public ProbeOpenListener(Socket socket, boolean[] closed, String probeName, Transport[] transports, Socket upgradeSocket, Runnable[] upgradeCallbacks) {
        this.socket = socket;
        this.closed = closed;
        this.probeName = probeName;
        this.transports = transports;
        this.upgradeSocket = upgradeSocket;
        this.upgradeCallbacks = upgradeCallbacks;
    }

    @Override
    public void call(Object... args) {
        // Once the upgrade attempt is marked closed, a late open event from the probe is ignored.
        if (closed[0]) return;
        Socket.b().fine(String.format("probe transport '%s' opened", probeName));
        TaggedValue ping = new TaggedValue("ping", "probe");
        transports[0].a(new TaggedValue[]{ping});
        transports[0].c("packet", new ProbePacketListener(this));
    }
}
