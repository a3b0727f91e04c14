/*
 * Runnable carrying one message string, passed with the owner's listenerOwner to Decoder.dispatch
 * on the thread that runs it.
 */
package unnamed;

public class StringDispatchTask implements Runnable {
    public final String message;
    public final SocketMessageListener owner;

    public StringDispatchTask(SocketMessageListener socketDecoder, String str) {
        this.owner = socketDecoder;
        this.message = str;
    }

    @Override
    public void run() {
        Decoder.dispatch(owner.listenerOwner, message);
    }
}
