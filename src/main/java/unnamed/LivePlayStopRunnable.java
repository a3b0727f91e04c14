/*
 * When run, calls p() on the chat component that CCLivePlayActivity holds statically, which must
 * be non-null at that time.
 */
package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayStopRunnable implements Runnable {
    public final CCLivePlayStateListener host;

    public LivePlayStopRunnable(CCLivePlayStateListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        CCLivePlayActivity.chatComponent.p();
    }
}
