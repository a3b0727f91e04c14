/*
 * Seeks the topic's voice player only when the user lets go of the seek bar, calling
 * forwardSetMuted with true while the thumb is held.
 */
package unnamed;

import android.widget.SeekBar;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TopicDetailFragment host;

    public ProgressSeekListener(TopicDetailFragment host) {
        super();
        this.host = host;
    }

    /**
     * Left empty so that dragging does not seek; the seek happens only on release.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        TopicDetailFragment.forwardSetMuted(host, true);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        TopicDetailFragment.forwardSetMuted(host, false);
        int progress = seekBar.getProgress();
        // Progress is in seconds and capped at the voice duration. With a 90-second voice and the
        // thumb at 95, the player seeks to 90000 ms.
        if (progress > TopicDetailFragment.getVoiceDuration(host)) {
            progress = TopicDetailFragment.getVoiceDuration(host);
        }
        TopicDetailFragment.setVoiceSeconds(host, progress);
        TopicDetailFragment.getVoicePlayer(host).seekTo(progress * 1000);
        TopicDetailFragment.forwardRefreshVoiceTime(host);
        TopicDetailFragment.forwardStopVoiceProgress(host);
    }
}
