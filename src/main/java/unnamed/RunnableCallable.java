/*
 * Adapts a Runnable to Callable<Void>: call runs it and returns null, and exceptions propagate.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<Void> {
    public final Runnable task;

    public RunnableCallable(Runnable task) {
        this.task = task;
    }

    @Override
    public Void call() {
        task.run();
        return null;
    }
}
