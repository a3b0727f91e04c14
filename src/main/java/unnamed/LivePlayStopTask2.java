/*
 * Runnable that calls e() on the activity's videoView when run, so the call can be deferred to
 * whoever executes it.
 */
package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayStopTask2 implements Runnable {
    public final CCLivePlayActivity activity;

    public LivePlayStopTask2(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoView.e();
    }
}
