/*
 * Runnable that calls a on the component of its LocalReplayChatTask each time it runs.
 */
package unnamed;

public class DelayedTaskRunnable implements Runnable {
    public final LocalReplayChatTask holder;

    public DelayedTaskRunnable(LocalReplayChatTask timeTask) {
        this.holder = timeTask;
    }

    @Override
    public void run() {
        holder.component.a();
    }
}
