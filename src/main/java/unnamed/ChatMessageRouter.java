package unnamed;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of the live room's tips (gifts, viewers coming in): dispatch adds one, nextMessage
 * waits for the next one in order.
 */
public class ChatMessageRouter {
    public final LinkedBlockingQueue<Map<String, String>> queue = new LinkedBlockingQueue<>();

    public void dispatch(Map<String, String> message) {
        queue.offer(message);
    }

    public Map<String, String> nextMessage() throws InterruptedException {
        return queue.take();
    }
}
