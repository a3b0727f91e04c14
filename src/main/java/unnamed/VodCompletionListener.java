package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.CourseLiveActivity;

/**
 * A recorded item of the looping broadcast has played to its end: the next one plays, or the page
 * shows that the broadcast is over.
 */
public class VodCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
    public final CourseLiveActivity activity;

    public VodCompletionListener(CourseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        CourseLiveActivity.playNext(activity);
    }
}
