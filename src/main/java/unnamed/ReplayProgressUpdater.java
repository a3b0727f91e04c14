/*
 * Runnable that rounds a millisecond time to the nearest whole second, shows it as formatted text
 * through field i, and sets it as the maximum of field h.
 */
package unnamed;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayProgressUpdater implements Runnable {
    public final ReplayRoomLayout layout;
    public final long time;

    public ReplayProgressUpdater(ReplayRoomLayout layout, long time) {
        this.layout = layout;
        this.time = time;
    }

    @Override
    public void run() {
        double duration = time;
        Double.isNaN(duration);
        // For example, 125499 becomes 125000 and 125500 becomes 126000.
        long roundedTime = Math.round(duration / 1.0E3D) * 1000L;
        layout.i.setText(TimeFormatUtil.formatDuration(roundedTime));
        layout.h.setMax((int)roundedTime);
    }
}
