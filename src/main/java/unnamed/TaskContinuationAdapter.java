/*
 * A Continuation that passes the finished task to Task2.runContinuation, together with the
 * completion source, inner continuation, executor and cancellation token captured at construction.
 * a() always returns null.
 */
package unnamed;

import bolts.CancellationToken;

import java.util.concurrent.Executor;

public class TaskContinuationAdapter implements Continuation {
    public final Task2 task;
    public final TaskCompletionSource completionSource;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken token;

    public TaskContinuationAdapter(Task2 task2, TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, CancellationToken cancellationToken) {
        task = task2;
        completionSource = taskCompletionSource;
        this.continuation = continuation;
        this.executor = executor;
        token = cancellationToken;
    }

    @Override
    public Void a(Task2 task) {
        // The parameter shadows the field of the same name, so runContinuation receives the task
        // passed to a(), not the one stored at construction.
        Task2.runContinuation(completionSource, continuation, task, executor, token);
        return null;
    }
}
