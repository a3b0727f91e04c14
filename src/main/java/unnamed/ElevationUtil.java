/*
 * Static helpers that set a view's outline and elevation animations. One reads a state list
 * animator from XML attributes; the other builds one in code that animates elevation between 0 and
 * a resting value, depending on the view's state.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.R;
import android.support.design.internal.ThemeEnforcement;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ElevationUtil {
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    public static void applyBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a;
        Context context = view.getContext();
        // Only the stateListAnimator attribute is requested, so index 0 in the typed array refers
        // to it.
        a = ThemeEnforcement.obtainStyledAttributes(context, attrs, stateListAnimatorAttrs, defStyleAttr, defStyleRes);
        try {
            // When the attribute is absent, the view's existing animator is left unchanged.
            if (a.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0)));
            }
        } finally {
            a.recycle();
        }
    }

    public static void applyElevationStates(View view, float restingElevationValue) {
        int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        // A StateListAnimator uses the first added state set that matches, so the order of the
        // three addState calls decides which elevation applies.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The negated lifted attribute matches only when that state is absent, so a liftable view
        // that is not lifted animates to 0.
        int[] pressedEnabledState = new int[]{android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted};
        ObjectAnimator animator = ObjectAnimator
                .ofFloat((Object) view, "elevation", 0.0f)
                .setDuration((long) duration);
        stateListAnimator.addState(pressedEnabledState, animator);
        int[] enabledState = new int[]{android.R.attr.enabled};
        animator = ObjectAnimator
                .ofFloat((Object) view, "elevation", restingElevationValue)
                .setDuration((long) duration);
        stateListAnimator.addState(enabledState, animator);
        // The empty state set matches every state, so it is the fallback, jumping to 0 with no
        // duration.
        int[] zeroState = new int[]{};
        animator = ObjectAnimator
                .ofFloat((Object) view, "elevation", 0.0f)
                .setDuration(0L);
        stateListAnimator.addState(zeroState, animator);
        view.setStateListAnimator(stateListAnimator);
    }
}
