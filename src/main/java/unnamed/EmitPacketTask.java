/*
 * Turns an event name and its arguments into one outgoing socket packet. Names that are keys of
 * Ny.c go straight to Ny.a with the raw arguments. Any other event becomes a JSON array holding
 * the name followed by each argument. The packet is passed to Ny.b only when Ny.e returns true for
 * the socket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class EmitPacketTask implements Runnable {
    public final Object[] args;
    public final String event;
    public final Ny socket;

    public EmitPacketTask(Ny socket, String event, Object[] args) {
        this.socket = socket;
        this.event = event;
        this.args = args;
    }

    @Override
    public void run() {
        List arrayList;
        if (Ny.c.containsKey(this.event)) {
            Ny.a(this.socket, this.event, this.args);
            return;
        }
        // The capacity is one more than the arguments, so the event name sits at index 0 and the
        // arguments follow in order.
        arrayList = new ArrayList(this.args.length + 1);
        arrayList.add(this.event);
        arrayList.addAll(Arrays.asList(this.args));
        JSONArray jsonArray = new JSONArray();
        for (Object arg : arrayList) {
            jsonArray.put(arg);
        }
        int type = iA.b(jsonArray) ? 5 : 2;
        lA packet = new lA<>(type, jsonArray);
        // A trailing acknowledgement callback is registered and stripped from the payload
        if (arrayList.get(arrayList.size() - 1) instanceof gy) {
            Ny.b().fine(String.format("emitting packet with ack id %d", Integer.valueOf(Ny.h(this.socket))));
            // The callback is stored under the socket's current Ny.h value, the id just logged,
            // and removed from the list before the packet's fields are set.
            Ny.j(this.socket).put(Ny.h(this.socket), (gy) arrayList.remove(arrayList.size() - 1));
            packet.d = Ny.a(jsonArray, jsonArray.length() - 1);
            packet.b = Ny.i(this.socket);
        }
        if (Ny.e(this.socket)) {
            Ny.b(this.socket, packet);
        }
    }
}
