/*
 * Handles the two answers of a choice dialog for ChapterDetailV2Activity. Both answers mark the
 * video and audio play buttons as clicked and then call startPlay.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterPlayCallback implements DialogOwner.OnChoiceListener{
    public final ChapterDetailV2Activity activity;

    public ChapterPlayCallback(ChapterDetailV2Activity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ChapterDetailV2Activity.setUserPaused(activity, true);
        activity.mVideoView.getControlView().isClickPlayBtn(true);
        activity.mAudioView.isClickPlayBtn(true);
        activity.startPlay();
    }
    /**
     * Cancel differs from confirm only in its first step: it sets auto-play-only-on-Wi-Fi to false
     * in the data manager instead of setting the user-paused flag.
     */
    @Override
    public void onCancel() {
        activity.getMTApp().dataManager.setAutoPlayOnlyWifi(false);
        activity.mVideoView.getControlView().isClickPlayBtn(true);
        activity.mAudioView.isClickPlayBtn(true);
        activity.startPlay();
    }
}
