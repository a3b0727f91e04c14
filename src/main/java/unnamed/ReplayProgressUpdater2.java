/*
 * Runnable that rounds a replay position to the nearest thousand and sets it as progress on the
 * layout's h.
 */
package unnamed;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayProgressUpdater2 implements Runnable {
    public final ReplayRoomLayout layout;
    public final long position;

    public ReplayProgressUpdater2(ReplayRoomLayout layout, long position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void run() {
        // For example, 12499 becomes 12000 and 12500 becomes 13000. The cast to int needs the
        // rounded value to fit in an int.
        long seekLoc = Math.round((double) position / 1000) * 1000;
        layout.h.setProgress((int) seekLoc);
    }
}
