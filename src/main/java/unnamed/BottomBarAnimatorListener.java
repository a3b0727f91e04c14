/*
 * Animator listener that, when an animation ends, calls BottomAppBar.a with the bar, menu view,
 * int and flag it was built with, unless that animation was cancelled first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.v7.widget.ActionMenuView;

public class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;
    /**
     * Set on cancel and never cleared, so after one cancel this instance never makes the end call.
     */
    public boolean cancelled;
    public final ActionMenuView actionMenuView;
    public final int animationArg;
    public final boolean flagArg;

    public BottomBarAnimatorListener(BottomAppBar bar, ActionMenuView menuView, int animator, boolean listener) {
        this.bottomBar = bar;
        this.actionMenuView = menuView;
        this.animationArg = animator;
        this.flagArg = listener;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An Animator calls onAnimationEnd after onAnimationCancel too, which is why the flag is
        // checked here.
        if (!this.cancelled) {
            BottomAppBar.a(this.bottomBar, this.actionMenuView, this.animationArg, this.flagArg);
        }
    }
}
