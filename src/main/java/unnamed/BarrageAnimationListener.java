/*
 * Animation listener for a barrage view that does nothing on start and repeat, and calls
 * BarrageView.a with the view and true when the animation ends.
 */
package unnamed;

import android.view.animation.Animation;

import com.bokecc.livemodule.live.chat.barrage.BarrageView;

public class BarrageAnimationListener implements Animation.AnimationListener {
    public final BarrageView view;

    public BarrageAnimationListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BarrageView.a(view, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
