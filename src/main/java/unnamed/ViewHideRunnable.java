package unnamed;

import android.view.View;

/**
 * Hides a view, for a tip that shows for a while.
 */
public class ViewHideRunnable implements Runnable {
    public final View view;

    public ViewHideRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
