/*
 * When the animator ends, calls a on the host Transition and then removes itself, so a later run
 * of the same animator does not reach a through this listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.transition.Transition;

public class TransitionEndListener extends AnimatorListenerAdapter {
    public final Transition hostTransition;

    public TransitionEndListener(Transition transition) {
        this.hostTransition = transition;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.hostTransition.a();
        animator.removeListener(this);
    }
}
