/*
 * When run, calls checkConnection() on the socket held by its ConnectionWatcher owner.
 */
package unnamed;

public class ConnectionCheckRunnable implements Runnable {
    public final ConnectionWatcher owner;

    public ConnectionCheckRunnable(ConnectionWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.socket.checkConnection();
    }
}
