/*
 * On any event, ignores the arguments and calls Manager.b on the stored socket manager.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class SocketManagerListener implements EventBus2.Listener {
    public final Manager manager;

    public SocketManagerListener(Manager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        Manager.b(this.manager);
    }
}
