/*
 * Reconnect-attempt callback for the manager reached through the held runnable's task. It logs the
 * outcome and branches on whether an error was passed.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

public class SocketReconnectListener implements Manager.b {
    public final ReconnectRunnable runnable;

    public SocketReconnectListener(ReconnectRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void a(Exception error) {
        // A null error counts as success. On error, the manager is passed to Manager.b with false
        // and then to Manager.h, and finally to Manager.a along with "reconnect_error" and the
        // error.
        if(error != null) {
            Manager.b().fine("reconnect attempt error");
            Manager.b(this.runnable.task.manager, false);
            Manager.h(this.runnable.task.manager);
            Manager.a(this.runnable.task.manager, "reconnect_error", new Object[]{error});
        } else {
            Manager.b().fine("reconnect success");
            Manager.i(this.runnable.task.manager);
        }

    }
}
