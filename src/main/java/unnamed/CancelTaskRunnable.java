/*
 * When run, cancels the task the holder returns at that moment, not one captured at construction.
 */
package unnamed;

/**
 * 取消持有者中的任务
 */
public class CancelTaskRunnable extends CancelableTask {
    public final CancelTaskHolder holder;

    public CancelTaskRunnable(CancelTaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CancelTaskHolder.getTask(holder).cancel();
    }
}
