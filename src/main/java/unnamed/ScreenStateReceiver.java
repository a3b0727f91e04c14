package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.TopicDetailFragment;

/**
 * The topic's voice pauses when the screen goes off and goes on once the user is back.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    public final TopicDetailFragment fragment;

    public ScreenStateReceiver(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            fragment.pauseIfPlaying();
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            fragment.resumeIfPaused();
        }
    }
}
