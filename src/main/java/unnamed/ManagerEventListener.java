/*
 * Event callback that ignores its arguments and passes the captured manager to the static
 * Manager.c on every event.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class ManagerEventListener implements EventEmitter.EventCallback {
    public final Manager manager;

    public ManagerEventListener(Manager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        Manager.c(this.manager);
    }
}
