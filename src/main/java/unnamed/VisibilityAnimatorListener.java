/*
 * Listens to an Animator and removes the given view from overlayHost when the animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.transition.Visibility;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewOverlayHost overlayHost;
    public final Visibility visibility;

    public VisibilityAnimatorListener(Visibility visibility, ViewOverlayHost overlayHost, View view) {
        this.visibility = visibility;
        this.overlayHost = overlayHost;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        overlayHost.remove(view);
    }

}
