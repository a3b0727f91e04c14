/*
 * Runnable that makes one static call, PullToRequestView.a, on the stored view when run.
 */
package unnamed;

import com.mob.tools.gui.PullToRequestView;

public class PullRefreshTask implements Runnable {
    public final PullToRequestView view;

    public PullRefreshTask(PullToRequestView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PullToRequestView.a(this.view);
    }
}
