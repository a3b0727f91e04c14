/*
 * Scheduled task that, unless the ready state read through Socket.h is CLOSED, passes the
 * secondary socket and the reason "ping timeout" to Socket.b.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketPingTimeoutTask implements Runnable {
    public final SocketStartRunnable owner;

    public SocketPingTimeoutTask(SocketStartRunnable socketStartRunnable) {
        this.owner = socketStartRunnable;
    }

    @Override
    public void run() {
        if (Socket.h(this.owner.secondarySocket) != Socket.ReadyState.CLOSED) {
            Socket.b(this.owner.secondarySocket, "ping timeout");
        }
    }
}
