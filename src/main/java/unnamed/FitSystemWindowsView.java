/*
 * Contract for views that report system window insets, passed as a Rect, to a listener.
 */
package unnamed;

import android.graphics.Rect;

public interface FitSystemWindowsView {

    interface OnFitSystemWindowsListener {
        void onFitSystemWindows(Rect insets);
    }

    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);

}
