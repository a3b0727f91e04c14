/*
 * Toggles two panels of the replay room layout with a 500 ms slide. When b is shown, c slides down
 * by its own height while b slides up by its own height. Otherwise both are made visible and slide
 * back to translation 0. An Ht or It instance is added as listener after the set starts.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class RoomPanelToggleListener implements View.OnClickListener {
    public final ReplayMixRoomLayout roomLayout;

    public RoomPanelToggleListener(ReplayMixRoomLayout replayMixRoomLayout) {
        this.roomLayout = replayMixRoomLayout;
    }

    @Override
    public void onClick(View view) {
        AnimatorSet animatorSet;
        ObjectAnimator ofFloat;
        ObjectAnimator ofFloat2;
        if (this.roomLayout.b.isShown()) {
            ofFloat = ObjectAnimator.ofFloat(this.roomLayout.c, "translationY", new float[]{(float) this.roomLayout.c.getHeight()});
            ofFloat2 = ObjectAnimator.ofFloat(this.roomLayout.b, "translationY", new float[]{(float) (-this.roomLayout.b.getHeight())});
            animatorSet = new AnimatorSet();
            animatorSet.play(ofFloat2).with(ofFloat);
            animatorSet.setDuration(500);
            animatorSet.start();
            animatorSet.addListener(new Ht(this));
            return;
        }
        // Visibility is set before the slide-in starts, so both panels are drawn while they move
        // back to 0.
        this.roomLayout.b.setVisibility(0);
        this.roomLayout.c.setVisibility(0);
        ofFloat = ObjectAnimator.ofFloat(this.roomLayout.c, "translationY", new float[]{0.0f});
        ofFloat2 = ObjectAnimator.ofFloat(this.roomLayout.b, "translationY", new float[]{0.0f});
        animatorSet = new AnimatorSet();
        animatorSet.play(ofFloat2).with(ofFloat);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new It(this));
    }
}
