/*
 * Socket listener that passes the first argument to the manager's matching overload when it is a
 * String or a byte array, and ignores any other type.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class SocketMessageListener2 implements EventEmitter.Listener {

    public final Manager manager;

    public SocketMessageListener2(Manager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... arg) {
        if (arg[0] instanceof String) {
            Manager.a(this.manager, (String) arg[0]);
        } else if (arg[0] instanceof byte[]) {
            Manager.a(this.manager, (byte[]) arg[0]);
        }
    }
}
