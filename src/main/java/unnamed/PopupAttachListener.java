/*
 * Cleans up when the watched view leaves its window. It removes the popup's listener k from the
 * popup's stored observer z, then unregisters itself so it runs only once.
 */
package unnamed;

import android.support.v7.view.menu.CascadingMenuPopup;
import android.view.View;

public class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final CascadingMenuPopup popup;

    public PopupAttachListener(CascadingMenuPopup cascadingMenuPopup) {
        this.popup = cascadingMenuPopup;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        if (this.popup.z != null) {
            // A ViewTreeObserver that is no longer alive throws when asked to remove listeners, so
            // a live observer is first taken from the detaching view.
            if (!this.popup.z.isAlive()) {
                this.popup.z = view.getViewTreeObserver();
            }
            this.popup.z.removeGlobalOnLayoutListener(this.popup.k);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
