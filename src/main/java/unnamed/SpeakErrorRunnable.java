package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * Runs on the live page's UI thread when the viewer's connect-mic has failed.
 */
public class SpeakErrorRunnable implements Runnable {
    public final CCLivePlayActivity activity;

    public SpeakErrorRunnable(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast("连麦失败，请稍后再试");
    }
}
