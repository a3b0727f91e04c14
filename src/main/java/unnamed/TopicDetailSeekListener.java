/*
 * After a seek finishes, starts voice progress again only if the voice-ready flag is clear and the
 * user has not paused.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailSeekListener implements IAliyunVodPlayer.OnSeekCompleteListener {
    public final TopicDetailFragment fragment;

    public TopicDetailSeekListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSeekComplete() {
        // A set voice-ready flag absorbs exactly one seek completion. It is cleared here, and
        // forwardStartVoiceProgress is skipped for that seek.
        if (TopicDetailFragment.isVoiceReady(this.fragment)) {
            TopicDetailFragment.setVoiceReady(this.fragment, false);
        } else if (TopicDetailFragment.isPausedByUser(this.fragment)) {
        } else {
            TopicDetailFragment.forwardStartVoiceProgress(this.fragment);
        }
    }
}
