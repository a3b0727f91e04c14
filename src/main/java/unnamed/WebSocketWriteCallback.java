/*
 * Encoder callback that sends each encoded packet over a WebSocket, as text for String output and
 * binary for byte arrays, and counts down a shared pending counter.
 */
package unnamed;

import okio.ByteString;

public class WebSocketWriteCallback implements PacketEncoder.Callback {
    public final Decoder socket;
    public final Decoder owner;
    /**
     * One-element array shared by the callbacks of a batch so each can decrement the same count.
     */
    public final int[] pendingCount;
    public final Runnable onDone;

    public WebSocketWriteCallback(Decoder owner, Decoder socket, int[] pendingCount, Runnable onDone) {
        this.owner = owner;
        this.socket = socket;
        this.pendingCount = pendingCount;
        this.onDone = onDone;
    }

    @Override
    public void call(Object msg) {
        try {
            if (msg instanceof String) {
                Decoder.getWebSocket(socket).send((String) msg);
            } else if (msg instanceof byte[]) {
                Decoder.getWebSocket(socket).send(ByteString.of((byte[]) msg));
            }
        } catch (IllegalStateException e) {
            // websocket is closed
            Decoder.getLogger().fine("websocket closed before we could write");
        }

        // The count drops even when the send failed, so the callback that reaches zero still runs
        // onDone once.
        if (--pendingCount[0] == 0) {
            onDone.run();
        }
    }
}
