/*
 * Updates a SwitchButton on each animation frame: it sets the offset, sets a brightness scaled to
 * 0..255, and redraws the button.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.norrevex.android.lib.widget.SwitchButton;

public class SwitchButtonAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton button;

    public SwitchButtonAnimatorListener(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is unboxed as an Integer, so the animator must produce ints.
        SwitchButton.setOffset(button, (int) animation.getAnimatedValue());
        // For example, a ratio of 50 with a maximum of 100 gives 50 * 255 / 100 = 127.5, truncated
        // to 127.
        SwitchButton.setBrightness(button, (int) (SwitchButton.getBrightnessRatio(button) * 255.0F / SwitchButton.getMaxBrightness(button)));
        SwitchButton.invalidateButton(button);
    }
}
