/*
 * Runnable that animates the preview activity's top and bottom panels from their current vertical
 * offset back to 0 over 300 ms, so both slide in together.
 */
package unnamed;

import android.animation.ObjectAnimator;

import com.norrevex.android.course.ui.PreviewActivity;

public class SlideInTask implements Runnable {
    public final PreviewActivity activity;

    public SlideInTask(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void run() {
        // Only the top panel is null-checked, so the bottom panel must exist whenever the top one
        // does.
        if (PreviewActivity.getTopPanel(activity) != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(PreviewActivity.getTopPanel(activity), "translationY", new float[]{PreviewActivity.getTopPanel(activity).getTranslationY(), 0.0f}).setDuration(300);
            // Only the top panel's animation carries the SlideAnimatorListener; the bottom one
            // starts without a listener.
            animator.addListener(new SlideAnimatorListener(this));
            animator.start();
            ObjectAnimator.ofFloat(PreviewActivity.getBottomPanel(activity), "translationY", new float[]{PreviewActivity.getBottomPanel(activity).getTranslationY(), 0.0f}).setDuration(300).start();
        }
    }
}
