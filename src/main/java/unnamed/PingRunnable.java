/*
 * When run, sends a "ping" event with an empty argument array over the owner's socket.
 */
package unnamed;

public class PingRunnable implements Runnable {
    public final SocketPinger owner;

    public PingRunnable(SocketPinger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.socket.send("ping", new Object[0]);
    }
}
