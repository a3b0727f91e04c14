/*
 * Replay event listener that only logs a socket-connected message; the replay object and event
 * arguments are not read.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

public class SocketConnectedListener2 implements EventBus2.Listener
{
  public final DWLiveReplay replay;
  
  public SocketConnectedListener2(DWLiveReplay liveReplay)
  {
    replay = liveReplay;
  }
  
  public void call(Object... args)
  {
    ELog.i("DWLiveReplay", "DWLiveReplay Socket Connected");
  }
}
