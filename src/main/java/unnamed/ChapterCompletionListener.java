/*
 * Reacts to the Aliyun VOD player's completion event by calling completionPlay on the held chapter
 * activity, then passing that same activity to the static ChapterDetailV2Activity.onPlayCompleted,
 * always in that order.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterCompletionListener implements IAliyunVodPlayer.OnCompletionListener {

    public final ChapterDetailV2Activity activity;

    public ChapterCompletionListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        activity.completionPlay();
        ChapterDetailV2Activity.onPlayCompleted(activity);
    }
}
