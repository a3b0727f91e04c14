/*
 * Player-prepared callback that marks the topic detail fragment as paused by the user and then
 * runs its start step.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailPreparedListener implements IAliyunVodPlayer.OnPreparedListener {
    public final TopicDetailFragment fragment;

    public TopicDetailPreparedListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared() {
        // The flag is set before the start call, so the start step already sees it as true.
        TopicDetailFragment.setPausedByUser(fragment, true);
        TopicDetailFragment.forwardPerformStart(fragment);
    }
}
