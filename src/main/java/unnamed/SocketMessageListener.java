package unnamed;

import java.util.Map;

import okio.ByteString;

/**
 * Drops events that carry nothing and hands the rest to WorkerThread.runOrPost.
 */
public class SocketMessageListener extends NNa {

    public final Decoder socketOwner;
    public final Decoder listenerOwner;

    public SocketMessageListener(Decoder socketOwner, Decoder listenerOwner) {
        super();
        this.socketOwner = socketOwner;
        this.listenerOwner = listenerOwner;
    }

    @Override
    public void a(MNa webSocket, INa response) {
        Map headers = response.g().c();
        WorkerThread.runOrPost(new HeadersDispatchTask(this, headers));
    }

    @Override
    public void a(MNa webSocket, String text) {
        // A null text or null bytes is dropped.
        if (text == null)
            return;
        WorkerThread.runOrPost(new StringDispatchTask(this, text));
    }

    @Override
    public void a(MNa webSocket, ByteString bytes) {
        if (bytes == null) {
            return;
        }
        WorkerThread.runOrPost(new ByteStringTask(this, bytes));
    }

    @Override
    public void a(MNa webSocket, int code, String reason) {
        WorkerThread.runOrPost(new CloseDispatchTask(this));
    }

    @Override
    public void a(MNa webSocket, Throwable t, INa response) {
        // Only Exception subclasses are forwarded, so an Error is dropped here.
        if (!(t instanceof Exception))
            return;
        WorkerThread.runOrPost(new FailureDispatchTask(this, t));
    }
}
