/*
 * Lets MessageDispatcher see every message, then returns false so the Handler still runs its own
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        MessageDispatcher.dispatch(message);
        return false;
    }
}
