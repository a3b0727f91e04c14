package unnamed;

import java.util.concurrent.Executor;

public class TaskContinuationAdapter implements kj {
    public final oj task;
    public final pj completionSource;
    public final kj continuation;
    public final Executor executor;
    public final jj token;

    public TaskContinuationAdapter(oj task2, pj taskCompletionSource, kj continuation, Executor executor, jj cancellationToken) {
        task = task2;
        completionSource = taskCompletionSource;
        this.continuation = continuation;
        this.executor = executor;
        token = cancellationToken;
    }

    @Override
    public Void a(oj task) {
        // The received task is passed along with the stored source, continuation, executor and
        // token. The result is always null.
        oj.a(completionSource, continuation, task, executor, token);
        return null;
    }
}
