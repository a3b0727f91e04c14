/*
 * Listens to one RecyclerView item's add animation and reports it to the owning
 * RecyclerItemAnimator. The start dispatches add-starting, and a cancel resets the view's alpha to
 * 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RecyclerViewAnimatorListener extends AnimatorListenerAdapter {
    public final View itemView;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewPropertyAnimator;
    public final RecyclerItemAnimator owner;

    public RecyclerViewAnimatorListener(RecyclerItemAnimator owner, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator viewPropertyAnimator) {
        this.owner = owner;
        this.holder = holder;
        this.itemView = itemView;
        this.viewPropertyAnimator = viewPropertyAnimator;
    }

    @Override public void onAnimationStart(Animator animator) {
        owner.dispatchAddStarting(holder);
    }

    @Override public void onAnimationCancel(Animator animator) {
        itemView.setAlpha(1);
    }

    @Override public void onAnimationEnd(Animator animator) {
        // A view's ViewPropertyAnimator is reused, so the listener is cleared first to keep it
        // from firing for later animations. The holder then leaves addAnimations before
        // dispatchFinishedWhenDone is called.
        viewPropertyAnimator.setListener(null);
        owner.dispatchAddFinished(holder);
        owner.addAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }
}
