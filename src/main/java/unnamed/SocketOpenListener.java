/*
 * Event listener that calls Socket.a on the current socket for any event. The previous socket and
 * the event arguments are not used.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketOpenListener implements EventBus2.Listener {
    public final Socket previousSocket;
    public final Socket socket;

    public SocketOpenListener(Socket previousSocket, Socket socket) {
        this.previousSocket = previousSocket;
        this.socket = socket;
    }

    @Override
    public void call(Object... args) {
        Socket.a(this.socket);
    }
}
