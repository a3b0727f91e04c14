/*
 * View animation listener that makes the owner's view visible when an animation starts. When the
 * animation ends without being cancelled, it sets the target visibility.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener2 extends ViewPropertyAnimatorListenerAdapter {
    public final OwnerHolder owner;
    public final int targetVisibility;
    public boolean cancelled = false;

    public VisibilityAnimatorListener2(OwnerHolder owner, int targetVisibility) {
        this.owner = owner;
        this.targetVisibility = targetVisibility;
    }

    @Override
    public void onAnimationStart(View view) {
        // 0 is View.VISIBLE, so the view shows for the whole animation.
        this.owner.view.setVisibility(0);
    }

    @Override
    public void onAnimationEnd(View view) {
        if (!this.cancelled) {
            this.owner.view.setVisibility(this.targetVisibility);
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        // Never reset, so after a cancel this instance keeps skipping the end visibility.
        this.cancelled = true;
    }
}
