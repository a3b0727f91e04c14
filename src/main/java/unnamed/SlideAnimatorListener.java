package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norrevex.android.course.ui.PreviewActivity;

/**
 * When the preview's top panel has slid back in, its page number is refreshed.
 */
public class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final SlideInTask task;

    public SlideAnimatorListener(SlideInTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PreviewActivity activity = task.activity;
        activity.pageIndicatorView.setText(activity.viewPager.getCurrentItem() + 1 + "/" + activity.previewItems.size());
    }
}
