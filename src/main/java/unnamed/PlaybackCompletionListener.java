/*
 * Completion listener for the Aliyun VOD player: when playback ends, it first calls the
 * ChapterDetailActivity's completionPlay and then its static callPlayNextChapter to move on to the
 * next chapter.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class PlaybackCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
    public final ChapterDetailActivity activity;

    public PlaybackCompletionListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        activity.completionPlay();
        ChapterDetailActivity.callPlayNextChapter(activity);
    }
}
