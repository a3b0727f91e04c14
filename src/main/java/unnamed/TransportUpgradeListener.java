/*
 * Payload decode callback that feeds each decoded packet into the current transport. Any packet
 * arriving while that transport is OPENING first triggers onOpen. A packet keyed close then closes
 * the transport and returns false, while any other packet goes to onPacket and returns true.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Transport;

public class TransportUpgradeListener implements PacketParser.PayloadCallback {
    public final EventQueue upgradeTransport;
    public final EventQueue currentTransport;

    public TransportUpgradeListener(EventQueue eventQueue, EventQueue eventQueue2) {
        this.upgradeTransport = eventQueue;
        this.currentTransport = eventQueue2;
    }

    @Override
    public boolean onDecoded(TaggedValue packet, int index, int total) {
        if (EventQueue.getReadyState(this.currentTransport) == Transport.ReadyState.OPENING) {
            EventQueue.onOpen(this.currentTransport);
        }
        if ("close".equals(packet.key)) {
            EventQueue.onClose(this.currentTransport);
            return false;
        }
        EventQueue.onPacket(this.currentTransport, packet);
        return true;
    }
}
