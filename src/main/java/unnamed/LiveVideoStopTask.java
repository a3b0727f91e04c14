/*
 * Runnable that calls stop on the value from LiveVideoView.e and sets the value from
 * LiveVideoView.f to GONE, checking each one for null separately.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.video.LiveVideoView;

public class LiveVideoStopTask implements Runnable {
    public final LiveVideoView view;

    public LiveVideoStopTask(LiveVideoView view) {
        this.view = view;
    }

    public void run() {
        if (LiveVideoView.e(this.view) != null) {
            LiveVideoView.e(this.view).stop();
        }

        if (LiveVideoView.f(this.view) != null) {
            LiveVideoView.f(this.view).setVisibility(View.GONE);
        }

    }
}
