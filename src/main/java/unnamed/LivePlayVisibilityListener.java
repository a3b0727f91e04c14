/*
 * Copies each visibility change reported by SoftInputWatcher into the activity's viewVisible flag,
 * true while shown and false when hidden, so the activity can read the current state.
 */
package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayVisibilityListener implements SoftInputWatcher.OnVisibilityChangedListener {
    public final CCLivePlayActivity activity;

    public LivePlayVisibilityListener(CCLivePlayActivity cCLivePlayActivity) {
        this.activity = cCLivePlayActivity;
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        if (show) {
            this.activity.viewVisible = true;
        } else {
            this.activity.viewVisible = false;
        }
    }
}
