/*
 * Passes a popup window's dismissal on to the DropdownMenu's own dismiss listener, giving it the
 * menu.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final DropdownMenu menu;

    public PopupDismissListener2(DropdownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        DropdownMenu menu = this.menu;
        // The listener is read at dismiss time, so one set after construction is still used; if
        // none is set, nothing happens.
        DropdownMenu.OnDismissListener listener = menu.dismissListener;
        if (listener != null) {
            listener.onDismiss(menu);
        }
    }
}
