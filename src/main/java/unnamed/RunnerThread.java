/*
 * Thread subclass whose body is task.doWork(); the work runs on a new thread only when start, not
 * run, is called.
 */
package unnamed;

/**
 * 在独立线程中执行 task.doWork()
 */
public class RunnerThread extends Thread {
    public final BackgroundWorker task;

    public RunnerThread(BackgroundWorker task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.doWork();
    }
}
