/*
 * Animator listener for a MoreFunctionFab that makes a follow-up call on the fab when the
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bokecc.livemodule.live.morefunction.fab.MoreFunctionFab;

public class FabAnimationListener extends AnimatorListenerAdapter {
    public final MoreFunctionFab fab;
    public final Object target;

    public FabAnimationListener(MoreFunctionFab fab, Object target) {
        this.fab = fab;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The follow-up runs only when MoreFunctionFab.a(fab) returns false; target must be a
        // View, or the cast throws ClassCastException.
        if (!MoreFunctionFab.a(fab)) {
            MoreFunctionFab.a(fab, (View) target, false);
        }
    }
}
