/*
 * Listener that casts its first argument to String and passes it with the manager to Manager.b.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class SocketMessageListener3 implements EventBus2.Listener {
    public final Manager manager;

    public SocketMessageListener3(Manager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        // A non-String first argument throws ClassCastException.
        Manager.b(manager, (String) args[0]);
    }
}
