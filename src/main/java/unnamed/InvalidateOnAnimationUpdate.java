package unnamed;

import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.view.View;

/**
 * Invalidates the parent of the container view on every animation update.
 */
public class InvalidateOnAnimationUpdate implements ViewPropertyAnimatorUpdateListener {

    public final DecorActionBar holder;

    public InvalidateOnAnimationUpdate(DecorActionBar holder) {
        this.holder = holder;
    }

    /**
     * Redraws the container's parent on each frame. The container must be attached, because a null
     * parent throws here.
     */
    @Override public void onAnimationUpdate(View view) {
        ((View) holder.containerView.getParent()).invalidate();
    }
}
