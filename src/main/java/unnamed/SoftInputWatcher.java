package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of its height the keyboard counts as shown, and the listener hears each
 * change.
 */
public class SoftInputWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean show);
    }

    public View rootView;
    public boolean shown;
    public OnVisibilityChangedListener listener;

    public void attach(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rootView.getHeight();
        boolean nowShown = height > 0 && height - rect.height() > height / 4;
        if (nowShown != shown) {
            shown = nowShown;
            if (listener != null) {
                listener.onVisibilityChanged(nowShown);
            }
        }
    }
}
