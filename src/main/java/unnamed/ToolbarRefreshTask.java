package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Defers toolbar.showOverflowMenu() until run(), keeping the toolbar referenced until then.
 */
public class ToolbarRefreshTask implements Runnable {

    public final Toolbar toolbar;

    public ToolbarRefreshTask(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        toolbar.showOverflowMenu();
    }
}
