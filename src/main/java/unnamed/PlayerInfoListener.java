/*
 * Player callback for ChapterDetailActivity that ignores progress updates and forwards playback
 * completion to the activity's playCompletion.
 */
package unnamed;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class PlayerInfoListener implements AliyunVodPlayerView.OnMyPlayInfoListener {

    public final ChapterDetailActivity activity;

    public PlayerInfoListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so progress ticks from the player have no effect in this listener.
     */
    @Override
    public void onProgressUpdate(String playTime, long duration, long progress) {
    }

    @Override
    public void onPlayCompletion() {
        activity.playCompletion();
    }
}
