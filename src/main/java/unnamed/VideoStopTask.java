/*
 * Calls pause, stop and reset in turn on the object from LiveVideoView.e, then passes endState to
 * onStreamEnd on the LiveVideoView.h listener when there is one.
 */
package unnamed;

import com.bokecc.livemodule.live.video.LiveVideoView;

public class VideoStopTask implements Runnable {
    public final LiveVideoView videoView;
    public final boolean endState;

    public VideoStopTask(LiveVideoView liveVideoView, boolean endState) {
        this.videoView = liveVideoView;
        this.endState = endState;
    }

    @Override
    public void run() {
        try {
            LiveVideoView.e(this.videoView).pause();
            LiveVideoView.e(this.videoView).stop();
            LiveVideoView.e(this.videoView).reset();
            if (LiveVideoView.h(this.videoView) != null) {
                LiveVideoView.h(this.videoView).onStreamEnd(this.endState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the view from LiveVideoView.f is set to GONE even when
        // stopping throws.
        LiveVideoView.f(this.videoView).setVisibility(8);
    }
}
