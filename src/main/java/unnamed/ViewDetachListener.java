/*
 * Attach-state listener that, when its view leaves the window, removes the host's global layout
 * listener and then unregisters itself, so it acts once.
 */
package unnamed;

import android.view.View;

public class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final OnLayoutHolder host;

    public ViewDetachListener(OnLayoutHolder holder) {
        this.host = holder;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (host.treeObserver != null) {
            // A ViewTreeObserver that is no longer alive throws on use, so a dead one is replaced
            // with the view's current observer before the removal.
            if (!host.treeObserver.isAlive()) {
                host.treeObserver = view.getViewTreeObserver();
            }

            host.treeObserver.removeGlobalOnLayoutListener(host.globalLayoutListener);
        }

        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }
}
