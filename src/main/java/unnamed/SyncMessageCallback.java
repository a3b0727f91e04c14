/*
 * Handler callback that runs a task on the handler's thread and returns its result to a thread
 * waiting on a shared lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class SyncMessageCallback implements Handler.Callback {
    public final TaskRunner.Task task;
    public final Object lock;
    public final Object[] ret;

    public SyncMessageCallback(Object lock, Object[] ret, TaskRunner.Task task) {
        this.lock = lock;
        this.ret = ret;
        this.task = task;
    }

    @Override
    public boolean handleMessage(Message message) {
        synchronized (this.lock) {
            try {
                // The result is written while the lock is held, so the waiter sees it after
                // waking. On failure, ret[0] keeps its prior value.
                this.ret[0] = this.task.call(null);
            } catch (Throwable th) {
                ErrorLogger.getInstance().logError(th);
            } finally {
                // Wake the thread waiting for the result.
                try {
                    // notify must be called with the lock held, which the synchronized block
                    // provides.
                    this.lock.notify();
                } catch (Throwable e2) {
                    ErrorLogger.getInstance().logError(e2);
                }
            }
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
