/*
 * Animation update listener for a WindowDecorActionBar. On each frame it redraws the parent of the
 * bar's container view.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.support.v7.app.WindowDecorActionBar;
import android.view.View;

/**
 * Invalidates the parent of the container view on every animation update.
 */
public class InvalidateOnAnimationUpdate implements ViewPropertyAnimatorUpdateListener {

    public final WindowDecorActionBar holder;

    public InvalidateOnAnimationUpdate(WindowDecorActionBar holder) {
        this.holder = holder;
    }

    /**
     * The cast to View requires the container to be attached under a View parent when updates
     * arrive.
     */
    @Override public void onAnimationUpdate(View view) {
        ((View) holder.mContainerView.getParent()).invalidate();
    }
}
