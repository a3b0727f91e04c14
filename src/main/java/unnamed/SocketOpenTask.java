/*
 * Starts opening an engine.io Socket. It picks a transport name, sets the state to OPENING,
 * creates the transport by that name, passes it to Socket.a, and calls g() on it.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;
import com.bokecc.socket.engineio.client.Transport;

public class SocketOpenTask implements Runnable {
    public final Socket socket;

    public SocketOpenTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        String transportName;
        // "websocket" is chosen only when Socket.f(socket), Socket.c() and the list from Socket.g
        // all agree; otherwise the first listed name is used.
        if (Socket.f(socket) && Socket.c() && Socket.g(socket).contains("websocket")) {
            transportName = "websocket";
        } else if (0 == Socket.g(socket).size()) {
            final Socket self = socket;
            WorkerThread.postTask(new NoTransportTask(this, self));
            return;
        } else {
            transportName = (String) Socket.g(socket).get(0);
        }
        Socket.a(socket, Socket.ReadyState.OPENING);
        Transport transport = Socket.a(socket, transportName);
        Socket.a(socket, transport);
        transport.g();
    }
}
