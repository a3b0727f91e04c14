/*
 * Animator listener that passes each animated float on to the tag view and requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import co.lujun.androidtagview.TagView;

public class TagAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TagView view;
    public final float threshold;

    public TagAnimationListener(TagView view, float threshold) {
        this.view = view;
        this.threshold = threshold;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        // Values at or above the threshold are reset to 0: with a threshold of 1.0, 1.0 becomes 0
        // and 0.6 passes unchanged.
        if (value >= threshold) value = 0.0f;
        TagView.a(view, value);
        view.postInvalidate();
    }
}
