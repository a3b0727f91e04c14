/*
 * Event listener that ignores whatever arguments it receives and calls the wrapped callback with
 * the fixed message "transport closed".
 */
package unnamed;

import com.bokecc.socket.engineio.client.Socket;

public class TransportClosedListener implements EventBus2.Listener
{

    public final Socket          socket;
    public final EventBus2.Listener callback;

    public TransportClosedListener(Socket socket, EventBus2.Listener callback)
    {
        this.socket = socket;
        this.callback = callback;
    }

    // 通知回调传输已关闭
    @Override
    public void call(Object... anything)
    {

        callback.call("transport closed");
    }

}
