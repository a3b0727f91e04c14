/*
 * Receives OkHttp WebSocket callbacks and hands each one to WorkerThread.runOrPost wrapped in a
 * task object, rather than handling it inside OkHttp's callback. Opening passes the response
 * headers as a multimap. Text and binary messages pass their payload, closing passes a close task,
 * and failure passes the error.
 */
package unnamed;

import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class SocketMessageListener extends WebSocketListener {

    public final Decoder socketOwner;
    public final Decoder listenerOwner;

    public SocketMessageListener(Decoder socketOwner, Decoder listenerOwner) {
        super();
        this.socketOwner = socketOwner;
        this.listenerOwner = listenerOwner;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Map headers = response.headers().toMultimap();
        WorkerThread.runOrPost(new HeadersDispatchTask(this, headers));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Null payloads are dropped, here and for binary messages.
        if (text == null)
            return;
        WorkerThread.runOrPost(new StringDispatchTask(this, text));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (bytes == null) {
            return;
        }
        WorkerThread.runOrPost(new ByteStringTask(this, bytes));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The close code and reason are not passed on.
        WorkerThread.runOrPost(new CloseDispatchTask(this));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // A failure whose Throwable is not an Exception, such as an Error, is not dispatched.
        if (!(t instanceof Exception))
            return;
        WorkerThread.runOrPost(new FailureDispatchTask(this, t));
    }
}
