/*
 * On each global layout pass of the observed view tree, asks the live-play activity's component
 * binder to refresh its layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CCLivePlayActivity activity;

    public LivePlayLayoutListener(CCLivePlayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        CCLivePlayActivity.getComponentBinder(activity).refreshLayout();
    }
}
