package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A runnable that runs at most once. {@link #run()} computes the result with
 * {@link #doInBackground()} and then calls {@link #onSuccess(Object)} followed by
 * {@link #onFinally(Object)}, or only {@link #onFailure(Exception)} if the computation threw.
 * {@link #cancel()} before the task started calls {@link #onCancelled()} and keeps it from running.
 *
 * @param <T> the type of object returned from the
 *            {@link BackgroundTask#doInBackground()} method.
 */
public abstract class BackgroundTask<T> implements Runnable {
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_CANCELLED = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_FAILED = 4;

    /**
     * The state only moves forward from IDLE; whichever of run or cancel wins the compare-and-set
     * decides the outcome.
     */
    public final AtomicInteger state = new AtomicInteger(STATE_IDLE);

    /**
     * Computes the result of the task.
     *
     * @return the result of your completed background task.
     */
    public abstract T doInBackground() throws Exception;

    /**
     * Called with the result after {@link #doInBackground()} returned.
     *
     * @param result the background task result from the {@code doInBackground()}.
     */
    public abstract void onSuccess(T result);

    /**
     * Called when {@link #doInBackground()} threw.
     *
     * @param e the exception thrown in the {@code doInBackground()}.
     */
    public abstract void onFailure(Exception e);

    /**
     * Called with the result after {@link #onSuccess(Object)}, also when that threw.
     *
     * @param result the background task result from the {@code doInBackground()}.
     */
    public abstract void onFinally(T result);

    /**
     * Called when the task is cancelled before it started.
     */
    public abstract void onCancelled();

    /**
     * Cancels the task if it has not started yet.
     */
    public void cancel() {
        if (state.compareAndSet(STATE_IDLE, STATE_CANCELLED)) {
            onCancelled();
        }
    }

    @Override
    public final void run() {
        // A second run, or a run after cancel, returns without calling any callback.
        if (!state.compareAndSet(STATE_IDLE, STATE_RUNNING)) {
            return;
        }

        T result;
        try {
            result = doInBackground();
        } catch (Exception e) {
            state.set(STATE_FAILED);
            onFailure(e);
            // onFinally is skipped on this failure path.
            return;
        }

        // Set before onSuccess, so a late cancel cannot fire onCancelled once a result exists.
        state.set(STATE_COMPLETED);
        try {
            onSuccess(result);
        } finally {
            onFinally(result);
        }
    }
}
