/*
 * Sends acknowledgements for the message ids held in a MessageBuffer and clears them once the send
 * succeeds. The whole run holds the monitor of the buffer's id collection, so code that
 * synchronizes on it cannot add or clear ids while an ack is in flight. A send succeeds when
 * MessageSender.sendAck returns non-null, and after an exception it is tried once more. On success
 * the collection is emptied and PendingAckStore.save receives null.
 */
package unnamed;

import java.util.HashSet;

public class PendingMessageAckTask implements Runnable {
    public final MessageBuffer queue;

    public PendingMessageAckTask(MessageBuffer dv) {
        this.queue = dv;
    }

    @Override
    public void run() {
        synchronized (MessageBuffer.getMessageIds(this.queue)) {
            String[] ids = (String[]) MessageBuffer.getMessageIds(this.queue).toArray(new String[0]);
            boolean ackSuccess;
            if (ids != null) {
                ackSuccess = true;
                try {
                    // An empty id set counts as failure, so nothing is cleared or saved.
                    if (ids.length > 0) {
                        // Runs only before the first send, not before the retry.
                        MessageBuffer.prepareAck(this.queue);
                        if (MessageSender.sendAck(ids) == null) {
                            ackSuccess = false;
                        }
                    } else {
                        ackSuccess = false;
                    }
                } catch (Throwable t) {
                    LogHelper.getInstance().error(t);
                    // one retry after a failed send
                    if (ids != null) {
                        try {
                            // For example, if the first call throws and the retry returns a
                            // response, ackSuccess stays true and the ids are cleared.
                            if (ids.length <= 0 || MessageSender.sendAck(ids) == null) {
                                ackSuccess = false;
                            }
                        } catch (Throwable retryError) {
                            LogHelper.getInstance().error(retryError);
                            ackSuccess = false;
                        }
                    } else {
                        ackSuccess = false;
                    }
                }
            } else {
                ackSuccess = false;
            }
            LogHelper.getInstance().debug("MessageAck send ackSuccess = " + ackSuccess + ", msgList = " + MessageBuffer.getMessageIds(this.queue).size(), new Object[0]);
            if (ackSuccess) {
                // Because the lock has been held since the snapshot, the ids cleared here are the
                // ones that were sent.
                MessageBuffer.getMessageIds(this.queue).clear();
                PendingAckStore.save((HashSet) null);
            }
        }
    }
}
