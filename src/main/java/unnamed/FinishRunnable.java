/*
 * Runnable that calls cancelAll on the host activity's pending downloads and then finishes that
 * activity.
 */
package unnamed;

public class FinishRunnable implements Runnable {
    public final ActivityHolder holder;

    public FinishRunnable(ActivityHolder host) {
        this.holder = host;
    }

    @Override
    public void run() {
        this.holder.activity.pendingDownloads.cancelAll();
        this.holder.activity.finish();
    }
}
