/*
 * Watches the bar's view attachment: on detach, when the bar's j() check is true, it posts a hide
 * task through BaseTransientBottomBar.a, and attaching does nothing.
 */
package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.View;

public class SnackbarDetachListener implements BaseTransientBottomBar.b {
    public final BaseTransientBottomBar snackbar;

    public SnackbarDetachListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (snackbar.j()) {
            BaseTransientBottomBar.a.post(new SnackbarHideTask(this));
        }
    }
}
