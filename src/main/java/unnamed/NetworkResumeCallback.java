package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * The mobile-data prompt after a switch from Wi-Fi: either answer goes on playing, and "不再提醒"
 * also turns the prompt off.
 */
public class NetworkResumeCallback implements DialogOwner.OnChoiceListener {
    public final ChapterDetailV2Activity activity;

    public NetworkResumeCallback(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.resumePlayback();
    }

    @Override
    public void onCancel() {
        activity.getMTApp().dataManager.setAutoPlayOnlyWifi(false);
        activity.resumePlayback();
    }
}
