/*
 * Runnable that, when run, calls stopPlay on the static chatComponent of CCLivePlayActivity, so
 * the stop can be posted for later.
 */
package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayStopTask implements Runnable {
    public final NicknameDialogCloseListener listener;

    public LivePlayStopTask(NicknameDialogCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CCLivePlayActivity.chatComponent.stopPlay();
    }
}
