/*
 * Toggles layout.b and layout.c with a 500 ms slide, but only when ReplayRoomLayout.d reports
 * true. When b is shown, b slides upward and c downward; otherwise both are made visible and slide
 * back to translation 0.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

//回放菜单栏
public class ReplayPanelToggleListener implements View.OnClickListener {
    public final ReplayRoomLayout layout;

    public ReplayPanelToggleListener(ReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ReplayRoomLayout.d(this.layout)) {
            if (this.layout.b.isShown()) {
                // Each view moves by its own height, so with b 120 px tall and c 90 px tall the
                // targets are -120 and 90.
                ObjectAnimator animLower = ObjectAnimator.ofFloat(this.layout.c, "translationY", new float[]{(float) this.layout.c.getHeight()});
                ObjectAnimator animUpper = ObjectAnimator.ofFloat(this.layout.b, "translationY", new float[]{(float) (this.layout.b.getHeight() * -1)});
                AnimatorSet animSet = new AnimatorSet();
                animSet.play(animUpper).with(animLower);
                animSet.setDuration(500);
                animSet.start();
                animSet.addListener(new ReplayPanelHideListener(this));
                return;
            }
            // Visibility is set before sliding in, so the views are drawn while they move back.
            this.layout.b.setVisibility(View.VISIBLE);
            this.layout.c.setVisibility(View.VISIBLE);
            ObjectAnimator animLower = ObjectAnimator.ofFloat(this.layout.c, "translationY", new float[]{0.0f});
            ObjectAnimator animUpper = ObjectAnimator.ofFloat(this.layout.b, "translationY", new float[]{0.0f});
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animUpper).with(animLower);
            animSet.setDuration(500);
            animSet.start();
            animSet.addListener(new ReplayPanelShowListener(this));
        }
    }
}
