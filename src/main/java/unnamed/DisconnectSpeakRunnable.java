package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * Runs on the live page's UI thread when the viewer's connect-mic has ended: tells the viewer, and
 * the room's stream plays again.
 */
public class DisconnectSpeakRunnable implements Runnable {
    public final CCLivePlayActivity activity;

    public DisconnectSpeakRunnable(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast("连麦已断开");
        if (activity.videoView != null) {
            activity.videoView.e();
        }
    }
}
