package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The mobile-data question after a switch from Wi-Fi: either answer resumes the paused player, and
 * "不再提醒" also turns the question off for good.
 */
public class NetworkSwitchCallback implements DialogOwner.OnChoiceListener {
    public final ChapterDetailActivity activity;

    public NetworkSwitchCallback(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ChapterDetailActivity.setNetworkAccepted(activity, true);
        ChapterDetailActivity.callResumeIfPaused(activity);
    }

    @Override
    public void onCancel() {
        activity.getMTApp().dataManager.setAutoPlayOnlyWifi(false);
        ChapterDetailActivity.callResumeIfPaused(activity);
    }
}
