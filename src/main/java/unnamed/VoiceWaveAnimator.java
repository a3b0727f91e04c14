/*
 * Gives each child bar of a VoiceWaveView a random height and then schedules the view's wave
 * runnable again 200 ms later, so the bars keep changing while that runnable stays posted.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.norrevex.android.lib.widget.VoiceWaveView;

import java.util.Random;

public class VoiceWaveAnimator implements Runnable {
    public final VoiceWaveView view;

    public VoiceWaveAnimator(VoiceWaveView view) {
        this.view = view;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.view.getChildCount(); i++) {
            View childView = this.view.getChildAt(i);
            // nextInt(max - min) + min yields min up to max - 1. With min 10 and max 50, heights
            // fall in 10 to 49. max must exceed min, or nextInt throws.
            int height = new Random().nextInt(VoiceWaveView.getMaxHeight(this.view) - VoiceWaveView.getMinHeight(this.view)) + VoiceWaveView.getMinHeight(this.view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();
            params.height = height;
            childView.setLayoutParams(params);
        }
        // Removing pending callbacks first keeps only one wave runnable queued.
        this.view.removeCallbacks(VoiceWaveView.getWaveRunnable(this.view));
        this.view.postDelayed(VoiceWaveView.getWaveRunnable(this.view), 200L);
    }
}
