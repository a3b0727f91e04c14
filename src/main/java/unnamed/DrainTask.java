/*
 * Marks the target transport writable again and emits a "drain" event with no arguments to its
 * listeners.
 */
package unnamed;

public class DrainTask implements Runnable {
    public final SocketTransport source;
    public final SocketTransport target;

    public DrainTask(SocketTransport source, SocketTransport target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        target.writable = true;
        target.emit("drain", new Object[0]);
    }
}
