package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * After the WeChat reminder for the live was booked: the page shows the booked count.
 */
public class SubscribeSuccessRunnable implements Runnable {
    public final CCLivePlayActivity activity;

    public SubscribeSuccessRunnable(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CCLivePlayActivity.refreshSubscribeText(activity);
    }
}
