/*
 * Sets the total-time label and the seek bar range for the topic's voice player the first time the
 * player reports info.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.TopicDetailFragment;

import java.util.Locale;

public class VoiceTimeInfoListener implements IAliyunVodPlayer.OnInfoListener {
    public final TopicDetailFragment fragment;

    public VoiceTimeInfoListener(TopicDetailFragment topicDetailFragment) {
        this.fragment = topicDetailFragment;
    }

    @Override // com.aliyun.vodplayer.media.IAliyunVodPlayer.OnInfoListener
    public void onInfo(int what, int extra) {
        // A stored duration of 0 means it has not been set; once it is set, later info callbacks
        // change nothing.
        if (TopicDetailFragment.getVoiceDuration(this.fragment) == 0) {
            TopicDetailFragment.setVoiceDuration(this.fragment, (int) (TopicDetailFragment.getVoicePlayer(this.fragment).getDuration() / 1000));
            long seconds = (long) (TopicDetailFragment.getVoiceDuration(this.fragment) % 60);
            long minutes = (long) ((TopicDetailFragment.getVoiceDuration(this.fragment) / 60) % 60);
            // Milliseconds become whole seconds shown as minutes and seconds: 125400 ms gives 125
            // s, shown as "02:05". Whole hours drop out, so 3725 s also shows "02:05".
            String totalTime = String.format(Locale.US, "%02d:%02d", minutes, seconds);
            this.fragment.mVoiceTotalTimeText.setText(totalTime);
            // The seek bar range is in seconds.
            this.fragment.mSeekBar.setMax(TopicDetailFragment.getVoiceDuration(this.fragment));
        }
    }
}
