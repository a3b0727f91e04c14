/*
 * On the event, ignores its arguments, calls Manager.k on the held manager, then calls a(null) on
 * the owner's listener if one is set.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class ManagerCloseListener implements EventBus2.Listener{
    public final SocketClient owner;
    public final Manager manager;

    public ManagerCloseListener(SocketClient owner, Manager manager){
        this.owner=owner;
        this.manager=manager;
    }

    public void call(Object... args) {
        Manager.k(manager);
        Manager.b ioCallback = this.owner.listener;
        if (ioCallback != null) {
            ioCallback.a(null);
        }
    }
}
