/*
 * Runnable that passes the socket, the "message" type string, the byte payload and the callback to
 * Socket.a when run. This allows the call to be deferred to a queue or thread.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketMessageSender implements Runnable {
    public final Socket socket;
    public final byte[] data;
    public final Runnable callback;
    public SocketMessageSender(Socket socket,byte[] data,Runnable callback){
        this.socket=socket;
        this.data=data;
        this.callback=callback;
    }

    @Override
    public void run() {
        Socket.a(socket, "message", data, callback);
    }
}
