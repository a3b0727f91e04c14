/*
 * Runnable that starts replay playback on the prepared listener's ReplayMixVideoView. It makes e
 * visible, starts f and clears i. When j is above zero, it applies the speed from
 * ReplayMixVideoView.a before seeking f to j. It then hides d and calls c on the core handler if
 * one exists.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replaymix.DWReplayMixCoreHandler;
import com.bokecc.livemodule.replaymix.video.ReplayMixVideoView;

public class ReplayMixStartRunnable implements Runnable {
    public final MixPreparedListener owner;

    public ReplayMixStartRunnable(MixPreparedListener mixPreparedListener) {
        this.owner = mixPreparedListener;
    }

    @Override
    public void run() {
        owner.videoView.e.setVisibility(View.VISIBLE);
        owner.videoView.f.start();
        owner.videoView.i = false;
        if (owner.videoView.j > 0L) {
            owner.videoView.f.setSpeed(ReplayMixVideoView.a(owner.videoView));
            owner.videoView.f.seekTo(owner.videoView.j);
        }
        owner.videoView.d.setVisibility(View.GONE);
        DWReplayMixCoreHandler handler = DWReplayMixCoreHandler.a();
        if (handler != null) {
            handler.c();
        }
    }
}
