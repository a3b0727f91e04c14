/*
 * Toggles host.b and host.c with a 500 ms slide. If host.b is shown, both slide out; otherwise
 * both are made visible and slide back to translationY 0.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class PanelToggleListener implements View.OnClickListener {
    public final LocalReplayRoomLayout host;

    public PanelToggleListener(LocalReplayRoomLayout host) {
        super();
        this.host = host;
    }

    public void onClick(View view) {
        if (host.b.isShown()) {
            // host.c moves down by its own height and host.b moves up by its own, so a 120-pixel
            // host.b ends at -120. PanelHideAnimatorListener receives the set's events.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(host.c, "translationY", new float[]{host.c.getHeight()});
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(host.b, "translationY", new float[]{-1.0f * host.b.getHeight()});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimator2).with(objectAnimator);
            animatorSet.setDuration(500L);
            animatorSet.start();
            animatorSet.addListener(new PanelHideAnimatorListener(this));
        } else {
            // 0 is View.VISIBLE. Visibility is set before the slide back so the views are not
            // animating while hidden.
            host.b.setVisibility(0);
            host.c.setVisibility(0);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(host.c, "translationY", new float[]{0.0f});
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(host.b, "translationY", new float[]{0.0f});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimator3).with(objectAnimator);
            animatorSet.setDuration(500L);
            animatorSet.start();
            animatorSet.addListener(new PanelShowAnimatorListener(this));
        }
    }
}
