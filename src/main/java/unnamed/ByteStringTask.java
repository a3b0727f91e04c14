/*
 * Runnable that converts a received okio ByteString into a byte array and passes it, with the
 * owning listener's listenerOwner, to Decoder.decode when run.
 */
package unnamed;

import okio.ByteString;

public class ByteStringTask implements Runnable {
    public final SocketMessageListener owner;
    public final ByteString payload;

    public ByteStringTask(SocketMessageListener owner, ByteString payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        Decoder.decode(owner.listenerOwner, payload.toByteArray());
    }
}
