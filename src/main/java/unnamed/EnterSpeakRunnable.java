package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * Runs on the live page's UI thread when the viewer's connect-mic has started, with video or with
 * voice only.
 */
public class EnterSpeakRunnable implements Runnable {
    public final CCLivePlayActivity activity;
    public final boolean isVideo;

    public EnterSpeakRunnable(CCLivePlayActivity activity, boolean isVideo) {
        this.activity = activity;
        this.isVideo = isVideo;
    }

    @Override
    public void run() {
        ToastUtils.showToast(isVideo ? "视频连麦中" : "语音连麦中");
    }
}
