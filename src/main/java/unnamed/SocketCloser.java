/*
 * When run, starts closing the socket if it is opening or open; in other states nothing happens.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketCloser implements Runnable {
    public final Socket host;

    public SocketCloser(Socket host) {
        super();
        this.host = host;
    }

    public void run() {
        if (Socket.h(host) == Socket.ReadyState.OPENING || Socket.h(host) == Socket.ReadyState.OPEN) {
            Socket.a(host, Socket.ReadyState.CLOSING);
            Socket socket = host;
            Socket socket2 = host;
            Runnable socketCloseTask = new SocketCloseTask(this, socket);
            // The one-element array is filled after the listener is built, so both that listener
            // and SocketFinishRunnable can reach the same instance later.
            EventBus2.Listener[] listeners = new EventBus2.Listener[1];
            listeners[0] = new SocketUpgradeListener(this, socket2, listeners, socketCloseTask);
            Runnable socketFinishRunnable = new SocketFinishRunnable(this, socket2, listeners);
            // If host.w has entries, the finish step waits for a "drain" event. Otherwise
            // Socket.b(host) decides between finishing now and running the close task directly.
            if (host.w.size() > 0) {
                host.c("drain", new SocketConnectListener(this, socketFinishRunnable, socketCloseTask));
            } else if (Socket.b(host)) {
                socketFinishRunnable.run();
            } else {
                socketCloseTask.run();
            }
        }
    }
}
