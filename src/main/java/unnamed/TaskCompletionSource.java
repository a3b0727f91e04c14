/*
 * Producer-side handle for a Task2: callers hand out getTask and later complete the task exactly
 * once. The try methods return Task2's own success flag. The set methods throw
 * IllegalStateException when that flag is false, for example when the task has already completed.
 */
package unnamed;

public class TaskCompletionSource<TResult> {
    public final Task2<TResult> task;

    public TaskCompletionSource() {
        this.task = new Task2<TResult>();
    }

    public Task2<TResult> getTask() {
        return this.task;
    }

    public boolean trySetResult(TResult result) {
        return this.task.trySetResult(result);
    }

    public boolean trySetCancelled() {
        return this.task.trySetCancelled();
    }

    /**
     * Exceptions are stored through Task2.trySetError.
     */
    public boolean trySetException(Exception error) {
        return this.task.trySetError(error);
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!trySetException(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setCancelled() {
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
