/*
 * Event listener that sets the session's id to socketManager.v.g() each time it is called,
 * ignoring the event arguments.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class SessionOpenListener implements EventEmitter.Listener {
    public final Manager engineManager;
    public final EngineSession session;
    public final Manager socketManager;

    public SessionOpenListener(Manager manager, EngineSession engineSession, Manager manager2) {
        this.engineManager = manager;
        this.session = engineSession;
        this.socketManager = manager2;
    }

    @Override
    public void call(Object... args) {
        this.session.id = this.socketManager.v.g();
    }
}
