/*
 * When playback finishes, resets the writing seek bar to 0, then calls completionPlay and
 * resetAfterCompletion on the owning ChapterDetailV2Activity, in that order.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class VideoCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
    public final ChapterDetailV2Activity activity;

    public VideoCompletionListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        this.activity.mWritingSeekBar.setProgress(0);
        this.activity.completionPlay();
        ChapterDetailV2Activity.resetAfterCompletion(this.activity);
    }
}
