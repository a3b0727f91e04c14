/*
 * Reacts to play-state changes that leave state 2: a move to state 1 refreshes the shared chat
 * component, and a move to any other state schedules a LivePlayStopRunnable 10 ms later.
 */
package unnamed;

import android.os.Handler;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class CCLivePlayStateListener implements TabStateListener {
    public final PlayHost owner;

    public CCLivePlayStateListener(PlayHost owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int oldState, int newState) {
        if (oldState == 2) {
            if (1 == newState) {
                CCLivePlayActivity.chatComponent.refresh();
            } else {
                // new Handler() binds to the calling thread's Looper, so this callback must run on
                // a thread that has one.
                new Handler().postDelayed(new LivePlayStopRunnable(this), 10L);
            }
        }
    }

    @Override
    public void onStateStart(int oldState, int oldState1) {

    }

    @Override
    public void onStateEnd(int oldState, int oldState1) {

    }
}
