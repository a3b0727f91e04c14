/*
 * Maps the player control bar's back button to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package unnamed;

import com.aliyun.vodplayerview.view.control.ControlViewV2;
import com.norrevex.android.course.ui.VideoPlayerActivity;

/**
 * 控制栏的点击事件回调Listener
 */
public class VideoBackClickListener implements ControlViewV2.OnBackClickListener {
    public final VideoPlayerActivity activity;

    public VideoBackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onBackPressed();
    }
}
