/*
 * Runnable that calls Socket.b with the socket and "forced close", logs a fine-level closing
 * message, then calls b on the socket's x field.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketCloseTask implements Runnable {
    public final SocketCloser owner;
    public final Socket socket;

    public SocketCloseTask(SocketCloser owner, Socket socket) {
        this.owner = owner;
        this.socket = socket;
    }

    @Override
    public void run() {
        Socket.b(this.socket, "forced close");
        Socket.b().fine("socket closing - telling transport to close");
        this.socket.x.b();
    }
}
