/*
 * Listens for global layout passes and asks LayoutMonitor to handle a change only while it still
 * has a target and the layout delta is at least 10, so smaller shifts are ignored.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutMonitor owner;

    public GlobalLayoutWatcher(LayoutMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (LayoutMonitor.getTarget(this.owner) == null) {
            return;
        }
        if (LayoutMonitor.getLayoutDelta(this.owner) >= 10) {
            LayoutMonitor.handleLayoutChange(this.owner);
        }
    }
}
