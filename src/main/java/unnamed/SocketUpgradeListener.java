/*
 * Listener that, when called, passes the first entry of the shared listener array to the socket's
 * a for both the "upgrade" and "upgradeError" events. It then runs the completion action.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class SocketUpgradeListener implements EventBus2.Listener {
    /**
     * Only index 0 is read, and only when call runs, so that entry can be set after this object is
     * built.
     */
    public final EventBus2.Listener[] listeners;
    public final Runnable onDone;
    public final Socket socket;
    public final SocketCloser owner;

    public SocketUpgradeListener(SocketCloser owner, Socket socket, EventBus2.Listener[] listeners, Runnable onDone) {
        this.owner = owner;
        this.socket = socket;
        this.listeners = listeners;
        this.onDone = onDone;
    }

    @Override
    public void call(Object... args) {
        this.socket.a("upgrade", this.listeners[0]);
        this.socket.a("upgradeError", this.listeners[0]);
        this.onDone.run();
    }
}
