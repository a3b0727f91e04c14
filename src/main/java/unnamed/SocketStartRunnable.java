/*
 * Runnable holding two engine.io sockets. When run, it wraps itself in a SocketPingTimeoutTask and
 * hands that task to WorkerThread.runOrPost.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketStartRunnable implements Runnable {
    public final Socket primarySocket;
    public final Socket secondarySocket;

    public SocketStartRunnable(Socket primary, Socket secondary) {
        this.primarySocket = primary;
        this.secondarySocket = secondary;
    }

    @Override
    public void run() {
        WorkerThread.runOrPost(new SocketPingTimeoutTask(this));
    }
}
