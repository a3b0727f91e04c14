/*
 * A LooperThread that first runs an optional task and then continues into the superclass run.
 * onLooperPrepared puts a Handler for its looper into handlers[0] and calls notifyAll on the
 * array, so a thread waiting on that same array wakes once the Handler exists.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SyncLooperTask extends LooperThread {
    public final Runnable task;
    public final Handler[] handlers;
    public final Handler.Callback callback;

    public SyncLooperTask(Runnable runnable, Handler[] object, Handler.Callback callback) {
        this.task = runnable;
        this.handlers = object;
        this.callback = callback;
    }

    @Override
    public void onLooperPrepared(Looper looper) {
        Handler[] object = handlers;
        synchronized (object) {
            handlers[0] = new Handler(looper, callback);
            handlers.notifyAll();
        }
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
        super.run();
    }
}
