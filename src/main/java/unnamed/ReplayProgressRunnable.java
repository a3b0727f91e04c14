/*
 * Runnable that shows a replay position, rounded to whole seconds, as formatted text and as the
 * progress value of the replay layout.
 */
package unnamed;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class ReplayProgressRunnable implements Runnable
{
  public final LocalReplayRoomLayout layout;
  public final long positionMs;
  
  public ReplayProgressRunnable(LocalReplayRoomLayout replayLayout, long position)
  {
    layout = replayLayout;
    positionMs = position;
  }
  
  public void run()
  {
    double d = positionMs;
    Double.isNaN(d);
    // Rounds to the nearest second: 12,499 ms gives 12,000 and 12,500 ms gives 13,000.
    long l = Math.round(d / 1000.0D) * 1000;
    layout.g.setText(TimeFormatUtil.formatDuration(l));
    layout.h.setProgress((int)l);
  }
}
