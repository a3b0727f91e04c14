/*
 * Runnable that rounds position to the nearest multiple of 1000 and uses that value for both the
 * formatted text of layout.i and the maximum of layout.h. For example, 61499 becomes 61000 and
 * 61500 becomes 62000.
 */
package unnamed;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class ReplayProgressTask2 implements Runnable {
    public final LocalReplayRoomLayout layout;
    public final long position;

    public ReplayProgressTask2(LocalReplayRoomLayout layout, long position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void run() {
        double temp = position;
        Double.isNaN(temp);
        long duration = Math.round(temp / 1000.0d) * 1000;
        layout.i.setText(TimeFormatUtil.formatDuration(duration));
        layout.h.setMax((int) duration);
    }
}
