/*
 * Advances voice playback by one second per run and updates the seek bar and time text.
 */
package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicVoiceProgressTask implements Runnable {
    public final TopicDetailFragment fragment;

    public TopicVoiceProgressTask(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null seek bar ends the tick without restarting it.
        if (this.fragment.mSeekBar == null) {
            return;
        }
        TopicDetailFragment.incrementVoiceSeconds(this.fragment);
        TopicDetailFragment.forwardRefreshVoiceTime(this.fragment);

        this.fragment.mSeekBar.setProgress(TopicDetailFragment.getVoiceSeconds(this.fragment));

        // When seconds reach the duration, everything resets to the start; with duration 3, the
        // tick taking 2 to 3 resets. Otherwise the progress task is restarted for the next second.
        if (TopicDetailFragment.getVoiceSeconds(this.fragment) >= TopicDetailFragment.getVoiceDuration(this.fragment)) {
            TopicDetailFragment.forwardStopVoiceProgress(this.fragment);
            TopicDetailFragment.setVoiceReady(this.fragment, true);
            this.fragment.mVoiceStartPause.setImageResource(R.drawable.ic_voice_start_pause);
            // Seconds, time text and seek bar all return to zero so the next play starts from the
            // beginning.
            TopicDetailFragment.setVoiceSeconds(this.fragment, 0);
            this.fragment.mVoiceCurrentTimeText.setText("00:00");
            this.fragment.mSeekBar.setProgress(0);
        } else {
            TopicDetailFragment.forwardStartVoiceProgress(this.fragment);
        }
    }
}
