/*
 * Runnable that defers a call to Socket.a with the event name "message", the data string and the
 * callback until some thread runs it.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketEmitTask implements Runnable {
    public final Socket socket;
    public final String data;
    public final Runnable callback;

    public SocketEmitTask(Socket socket, String data, Runnable callback) {
        this.socket = socket;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        Socket.a(socket, "message", data, callback);
    }
}
