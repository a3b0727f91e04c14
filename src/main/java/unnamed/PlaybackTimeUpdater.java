/*
 * Shows a replay position on ReplayMixRoomLayout: the time in milliseconds is rounded to the
 * nearest whole second, then set both as formatted text and as progress.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class PlaybackTimeUpdater implements Runnable {
    public final ReplayMixRoomLayout layout;
    public final long timeMillis;

    public PlaybackTimeUpdater(ReplayMixRoomLayout layout, long timeMillis) {
        this.layout = layout;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        double seconds = timeMillis;
        Double.isNaN(seconds);
        // Example: 61,499 ms gives 61.499 s, which rounds to 61 and becomes 61,000, while 61,500
        // rounds up to 62,000.
        long timestamp = (long) (Math.round(seconds / 1000.0d) * 1000L);
        layout.g.setText(TimeFormatUtil.formatDuration(timestamp));
        layout.h.setProgress((int) timestamp);
    }
}
