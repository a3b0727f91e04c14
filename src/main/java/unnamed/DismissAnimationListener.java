/*
 * Animation listener that finishes a popup's dismissal once the exit animation ends.
 */
package unnamed;

import android.view.animation.Animation;

public class DismissAnimationListener extends BasePopupWindow.BaseAnimationListener {
    public final BasePopupWindow popup;

    public DismissAnimationListener(BasePopupWindow popup) {
        // The base listener is an inner class, so its constructor must be qualified with the
        // enclosing popup instance.
        popup.super(null);
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The window closes before the dismissing state is reset and the optional dismiss callback
        // runs.
        BasePopupWindow.getPopupWindow(popup).dismiss();
        BasePopupWindow.setDismissing(popup, false);

        if (BasePopupWindow.getDismissListener(popup) != null)
            BasePopupWindow.getDismissListener(popup).onDismiss();
    }
}
