/*
 * Feeds a float animation into a TagView's animated offset, snapping values at or above threshold
 * back to 0. With threshold 0.8, for example, 0.5 stays 0.5 and 0.85 becomes 0; postInvalidate
 * then schedules a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.norrevex.android.tagview.TagView;

public class TagAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    public final TagView view;
    public final float threshold;

    public TagAnimationUpdateListener(TagView view, float threshold){
        this.view = view;
        this.threshold = threshold;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        TagView.setAnimatedOffset(view, (fraction >= threshold ? 0f : fraction));
        view.postInvalidate();
    }
}
