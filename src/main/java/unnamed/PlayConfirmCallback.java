package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The mobile-data question before playing: "继续播放" plays and is not asked again on this screen,
 * "不再提醒" also turns the question off for good.
 */
public class PlayConfirmCallback implements DialogOwner.OnChoiceListener {
    public final ChapterDetailActivity activity;

    public PlayConfirmCallback(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ChapterDetailActivity.setNetworkAccepted(activity, true);
        ChapterDetailActivity.callCheckNetworkAndPlay(activity);
    }

    @Override
    public void onCancel() {
        activity.getMTApp().dataManager.setAutoPlayOnlyWifi(false);
        ChapterDetailActivity.callCheckNetworkAndPlay(activity);
    }
}
