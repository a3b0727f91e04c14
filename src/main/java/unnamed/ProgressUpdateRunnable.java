/*
 * Shows a replay's total duration in layout.i and uses it as the maximum of layout.h, after
 * rounding the millisecond value to whole seconds.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class ProgressUpdateRunnable implements Runnable{
    public final ReplayMixRoomLayout layout;
    public final long duration;

    public ProgressUpdateRunnable(ReplayMixRoomLayout layout, long duration){
        this.layout = layout;
        this.duration = duration;
    }
    /**
     * Rounds half up at the second, so 61499 ms becomes 61000 and 61500 ms becomes 62000 before
     * display.
     */
    @Override
    public void run() {
        // 时长按秒四舍五入
        long trueDuration = Math.round((double) duration / 1000) * 1000;
        layout.i.setText(TimeFormatUtil.formatDuration(trueDuration));
        layout.h.setMax((int) trueDuration);
    }
}
