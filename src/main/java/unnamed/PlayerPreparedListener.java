/*
 * Once the video player reports it is prepared, hides the loading view and seeks to the playing
 * chapter's position times 1000. It then schedules a RefreshBallRunnable 1100 ms later, refreshes
 * the ball cover and clears the first-launch flag. Any exception in these steps is only printed.
 */
package unnamed;

import android.os.Handler;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.ui.base.BaseActivity;

public class PlayerPreparedListener implements IAliyunVodPlayer.OnPreparedListener {
    public final BaseActivity activity;

    public PlayerPreparedListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        activity.hideLoading();
        try {
            activity.getMTApp().videoPlayer.seekTo(activity.getMTApp().playingCourse.getPlayingChapter().getPosition() * 1000);
            new Handler().postDelayed(new RefreshBallRunnable(this), 1100L);
            activity.refreshBallCoverV2();
            activity.getMTApp().isFirstLaunch = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
