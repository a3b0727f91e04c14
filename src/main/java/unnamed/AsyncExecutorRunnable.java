/*
 * Runs one task and, if it throws any Exception, turns that exception into an event that is posted
 * instead of rethrown. An event that implements HasExecutionScope gets the executor's scope before
 * it is posted.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.eventbus.util.AsyncExecutor;
import com.bokecc.sdk.mobile.live.eventbus.util.HasExecutionScope;

import java.util.logging.Level;

public class AsyncExecutorRunnable implements Runnable {
    public final AsyncExecutor executor;
    public final AsyncExecutor.RunnableEx runnable;

    public AsyncExecutorRunnable(AsyncExecutor executor2, AsyncExecutor.RunnableEx runnable2) {
        this.executor = executor2;
        this.runnable = runnable2;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Exception e) {
            Object event = e;
            try {
                // The failure event is built by calling newInstance, with the caught exception, on
                // the object that AsyncExecutor.a returns for this executor.
                event = AsyncExecutor.a(this.executor).newInstance(event);
            } catch (Exception e2) {
                AsyncExecutor.b(this.executor).getLogger().log(Level.SEVERE, "Original exception:", e);
                // Both exceptions are kept: the original is logged first, and the construction
                // failure becomes the cause of the thrown RuntimeException.
                throw new RuntimeException("Could not create failure event", e2);
            }
            if (event instanceof HasExecutionScope) {
                ((HasExecutionScope) event).setExecutionScope(AsyncExecutor.c(this.executor));
            }
            AsyncExecutor.b(this.executor).post(event);
        }
    }
}
