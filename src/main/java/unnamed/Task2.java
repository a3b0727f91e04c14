package unnamed;

import bolts.CancellationToken;
import bolts.ExecutorException;
import bolts.UnobservedTaskException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Completes once with a result, error or cancellation. All state is read and written under lock,
 * and later completion attempts return false.
 */
public class Task2<TResult> {
    public static volatile UnobservedExceptionHandler unobservedExceptionHandler;

    public static final ExecutorService backgroundExecutor = AppExecutors.getIoExecutor();

    public static final Executor uiExecutor = AppExecutors.getBoundedExecutor();

    public static final Executor immediateExecutor = ImmediateExecutors.getExecutor();

    /**
     * Shared instances are completed at class load and handed out by forResult for null and
     * Boolean values.
     */
    public static Task2<?> nullResult = new Task2<Void>((Void) null);

    public static Task2<Boolean> trueResult = new Task2<Boolean>(Boolean.valueOf(true));

    public static Task2<Boolean> falseResult = new Task2<Boolean>(Boolean.valueOf(false));

    public static Task2<?> cancelledTask = new Task2<>(true);

    public final Object lock = new Object();


    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    /**
     * Flag indicating if the exception was ever observed. If not, it will be received by
     * {@link UnobservedExceptionHandler}.
     */
     public boolean errorObserved;

     public UnobservedTaskGuard unobservedNotifier;

     public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

     public Task2(){

     }

     /**
      * Completes at construction with the given result.
      */
     public Task2(TResult result){
         trySetResult(result);
     }

     /**
      * false completes with a null result instead of staying pending.
      */
     public Task2(boolean cancelled){
         if (cancelled) {
             trySetCancelled();
         } else {
             trySetResult(null);
         }
     }

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    /**
     * Creates a faulted task.
     */
    public static <TResult> Task2<TResult> forError(Exception error) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setError(error);
        return tcs.getTask();
    }

    /**
     * Creates a completed task with the given value.
     */
    public static <TResult> Task2<TResult> forResult(TResult value) {
        // Null and Boolean values return the shared instances, so equal results give the same
        // object.
        if (value == null) {
            return (Task2<TResult>) nullResult;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? (Task2<TResult>) trueResult : (Task2<TResult>) falseResult;
        }
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setResult(value);
        return tcs.getTask();
    }

    /**
     * @return {@code true} if the task completed (has a result, an error, or was cancelled. {@code false} otherwise.
     */
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * @return {@code true} if the task was cancelled, {@code false} otherwise.
     */
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    /**
     * @return {@code true} if the task has an error, {@code false} otherwise.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            // This goes through getError, so checking for a fault also counts as observing the
            // error.
            return getError() != null;
        }
    }

    /**
     * @return The result of the task, if set. {@code null} otherwise.
     */
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /**
     * @return The error for the task. {@code null} if no error has been set.
     */
    public Exception getError() {
        synchronized (lock) {
            if (error != null) {
                // Observing the error drops the guard, so the unobserved handler is not given this
                // task.
                errorObserved = true;
                if (unobservedNotifier != null) {
                    unobservedNotifier.clearTask();
                    unobservedNotifier = null;
                }
            }
            return error;
        }
    }

    public static void runContinuation(
            TaskCompletionSource tcs,
            Continuation continuation,
            Task2 task,
            Executor contExe,
            CancellationToken ct) {
        executeContinuation(tcs, continuation, task, contExe, ct);
    }

    public static <TContinuationResult, TResult> void executeContinuation(
            final TaskCompletionSource<TContinuationResult> tcs,
            final Continuation<TResult, TContinuationResult> continuation,
            final Task2<TResult> task, Executor executor, final CancellationToken ct) {
        try {
            executor.execute(new ContinuationRunnable(ct, tcs, continuation, task));
        } catch (Exception e) {
            // The executor wouldn't run our task, so report it as an error.
            tcs.setError(new ExecutorException(e));
        }
    }

    /**
     * Runs the callable on the given executor.
     */
    public static <TResult> Task2<TResult> callAsync(final Callable<TResult> callable, Executor executor) {
        return callAsyncWithToken(callable, executor, null);
    }

    public static <TResult> Task2<TResult> callAsyncWithToken(final Callable<TResult> callable, Executor executor, final CancellationToken ct) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();

        try {
            executor.execute(new CallableRunnable(ct, tcs, callable));
        } catch (Exception e) {
            // The executor wouldn't run our task, so report it as an error.
            tcs.setError(new ExecutorException(e));
        }
        return tcs.getTask();
    }

    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            // Wakes threads waiting on lock, then runs queued continuations while the lock is
            // still held.
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.error = error;
            // Continuations run before the check below. One that calls getError marks the error
            // observed, so no guard is created.
            errorObserved = false;
            lock.notifyAll();
            runContinuations();
            if (!errorObserved && getUnobservedExceptionHandler() != null) {
                // A guard is created only while a handler is registered.
                this.unobservedNotifier = new UnobservedTaskGuard(this);
            }
            return true;
        }
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Adds a continuation that will be scheduled using the executor, returning a new task2 that
     * completes after the continuation has finished running. This allows the continuation to be
     * scheduled on different thread.
     */
    public <TContinuationResult> Task2<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation, final Executor executor,
                                                                         final CancellationToken ct) {
        TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();

        boolean completed;
        // The completion check and the enqueue share the lock, so a continuation cannot be missed
        // by a completion in between.
        synchronized (lock) {
            completed = this.isCompleted();
            if (!completed) {
                continuations.add(new TaskContinuationAdapter(
                        this,
                        tcs,
                        continuation,
                        executor,
                        ct
                ));
            }
        }
        if (completed) {
            // An already completed task schedules the continuation directly, outside the lock.
            executeContinuation(tcs, continuation, this, executor, ct);
        }
        return tcs.getTask();
    }

    /**
     * Adds a continuation to this task2, returning a new task2 that completes after the
     * continuation has finished running.
     */
    public <TContinuationResult> Task2<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        // Without an executor, continuations run on uiExecutor with no token.
        return continueWith(continuation, uiExecutor, null);
    }

    public interface UnobservedExceptionHandler {
        void unobservedException(Task2<?> task2, UnobservedTaskException e);
    }

    public final void runContinuations() {
        synchronized (lock) {
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.continueWith(this);
                } catch (RuntimeException e) {
                    // Checked exceptions from a continuation are wrapped. Either kind stops the
                    // remaining continuations.
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // The list is cleared after one run. Later continueWith calls see completed and never
            // touch it.
            continuations = null;
        }
    }
}
