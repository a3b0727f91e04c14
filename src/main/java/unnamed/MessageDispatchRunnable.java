/*
 * Routes the first argument to the owner's second handler: a String goes to handleText, a byte
 * array to handleBytes.
 */
package unnamed;

public class MessageDispatchRunnable implements Runnable {
    public final Object[] args;
    public final TaskPairCallback owner;

    public MessageDispatchRunnable(TaskPairCallback taskPairCallback, Object[] args) {
        this.owner = taskPairCallback;
        this.args = args;
    }

    @Override
    public void run() {
        Object data = null;
        Object[] values = this.args;
        // An empty array, a null first element or any other type is dropped without a call.
        if (values.length > 0) {
            data = values[0];
        }

        if (data instanceof String) {
            this.owner.second.handleText((String) data);
        } else if (data instanceof byte[]) {
            this.owner.second.handleBytes((byte[]) data);
        }
    }
}
