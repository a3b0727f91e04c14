/*
 * Runnable that applies one DWLive play status to a LiveVideoView: PLAYING is forwarded to the
 * listener from LiveVideoView.h when one exists, PREPARING hides the view from f and clears field
 * i, and other statuses do nothing.
 */
package unnamed;

import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;

public class LivePlayStatusTask implements Runnable {
    public final LiveVideoView view;
    public final DWLive.PlayStatus status;

    public LivePlayStatusTask(LiveVideoView liveVideoView, DWLive.PlayStatus playStatus) {
        this.view = liveVideoView;
        this.status = playStatus;
    }

    @Override
    public void run() {
        switch (this.status) {
            case PLAYING:
                if (LiveVideoView.h(this.view) != null) {
                    LiveVideoView.h(this.view).onLiveStatus(this.status);
                    return;
                }
                return;
            case PREPARING:
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                LiveVideoView.f(this.view).setVisibility(8);
                this.view.i = false;
                return;
            default:
                return;
        }
    }
}
