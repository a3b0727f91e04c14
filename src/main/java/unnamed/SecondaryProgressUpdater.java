/*
 * Shows buffering on the replay layout's seek bar by setting its secondary progress to the given
 * percent of the bar's max.
 */
package unnamed;

import android.widget.SeekBar;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class SecondaryProgressUpdater implements Runnable {
    public final ReplayRoomLayout layout;
    public final int percent;

    public SecondaryProgressUpdater(ReplayRoomLayout layout, int percent) {
        this.layout = layout;
        this.percent = percent;
    }

    @Override
    public void run() {
        SeekBar seekBar = layout.h;
        int max = seekBar.getMax();
        double d = max;
        double d2 = percent;
        Double.isNaN(d);
        Double.isNaN(d2);
        // Example: max 3,600 at 25 percent gives 900, and because the cast truncates, max 99 at 50
        // percent gives 49.
        int buffered = (int) ((d * d2) / 100.0d);
        seekBar.setSecondaryProgress(buffered);
    }
}
