/*
 * Event listener that runs its cleanup at most once across repeated events, using single-element
 * arrays shared with whoever built it.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;
import com.bokecc.socket.engineio.client.Transport;

public class OnceCloseListener implements EventBus2.Listener {
    public final Socket socket;
    public final boolean[] flags;
    public final Runnable[] callbacks;
    public final Transport[] transports;

    public OnceCloseListener(Socket socket, boolean[] flags, Runnable[] callbacks, Transport[] transports) {
        this.socket = socket;
        this.flags = flags;
        this.callbacks = callbacks;
        this.transports = transports;
    }

    @Override
    public void call(Object... args) {
        // flags[0] is the shared done marker and is set before the callback, so a re-entrant call
        // returns early; transports[0] is then called and cleared so other holders see null.
        if (this.flags[0]) {
            return;
        }
        this.flags[0] = true;
        this.callbacks[0].run();
        this.transports[0].b();
        transports[0] = null;
    }
}
