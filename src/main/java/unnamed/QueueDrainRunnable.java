/*
 * Runnable that takes the next pending task from a TaskQueueManager's queue and hands it to that
 * manager's executor, at most one task per run.
 */
package unnamed;

public class QueueDrainRunnable implements Runnable {
    public final TaskQueueManager taskQueue;

    public QueueDrainRunnable(TaskQueueManager taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public void run() {
        if (TaskQueueManager.hasPending(taskQueue)) {
            TaskQueueManager.getExecutor(taskQueue).execute((Runnable) TaskQueueManager.getPending(taskQueue).poll());
        }
    }
}
