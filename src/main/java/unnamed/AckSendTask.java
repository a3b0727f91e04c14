/*
 * Sends an ack packet carrying the stored arguments over the context's socket, at most once per
 * shared acked flag.
 */
package unnamed;

import java.util.logging.Logger;

import org.json.JSONArray;

public class AckSendTask implements Runnable {
    public final AckContext owner;
    public final Object[] args;

    public AckSendTask(AckContext ackContext, Object[] args) {
        this.owner = ackContext;
        this.args = args;
    }

    @Override
    public void run() {
        // The ack is sent only once
        if (!this.owner.acked[0]) {
            boolean[] acked = this.owner.acked;
            boolean binary = true;
            // Set before sending, so any later run of a task sharing this flag array sends
            // nothing.
            acked[0] = true;
            SocketPacketSender.getLogger().fine(String.format("sending ack %s", this.args.length == 0 ? null : this.args));
            JSONArray array = new JSONArray();
            for (Object arg : this.args) {
                array.put(arg);
            }
            if (!PacketUtils.hasBinary(array)) {
                binary = false;
            }
            // Type 6 when the arguments hold binary data, type 3 otherwise; the packet carries the
            // context's id.
            Packet packet = new Packet(binary ? 6 : 3, array);
            packet.id = this.owner.id;
            SocketPacketSender.send(this.owner.socket, packet);
        }
    }
}
