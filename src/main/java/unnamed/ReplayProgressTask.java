/*
 * Timer task that runs while the object returned by d(replay) reports isPlaying(). It reads that
 * object's position, gives it to onPlayTime on b(replay) when b is present, and passes the
 * position in whole seconds to a(replay, ...).
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import java.util.TimerTask;

public class ReplayProgressTask extends TimerTask {
    public final DWLiveFlexibleReplay replay;

    public ReplayProgressTask(DWLiveFlexibleReplay replay) {
        super();
        this.replay = replay;
    }

    @Override
    public void run() {
        if (DWLiveFlexibleReplay.d(replay) != null && DWLiveFlexibleReplay.d(replay).isPlaying()) {
            long currentPosition = DWLiveFlexibleReplay.d(replay).getCurrentPosition();
            if (DWLiveFlexibleReplay.b(replay) != null) {
                // Near the end, the duration itself is reported: position 59600 of duration 60000
                // leaves 400, which is below 500, so 60000 is reported.
                if (DWLiveFlexibleReplay.d(replay).getDuration() - DWLiveFlexibleReplay.d(replay).getCurrentPosition() < 500) {
                    DWLiveFlexibleReplay.b(replay).onPlayTime(DWLiveFlexibleReplay.d(replay).getDuration());
                } else {
                    DWLiveFlexibleReplay.b(replay).onPlayTime(currentPosition);
                }
            }

            // The playing state is checked again before this step, which also needs e(replay) to
            // be non-null.
            if (DWLiveFlexibleReplay.d(replay) != null && DWLiveFlexibleReplay.d(replay).isPlaying() && DWLiveFlexibleReplay.e(replay) != null) {
                // Integer division drops the remainder: 59600 becomes 59.
                DWLiveFlexibleReplay.a(replay, currentPosition / 1000);
            }
        }
    }
}
