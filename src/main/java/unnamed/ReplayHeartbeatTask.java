/*
 * A TimerTask that, each time it fires, posts a PlayMessage with code 4 to the default CCEventBus
 * for whatever listens there.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.eventbus.CCEventBus;
import com.bokecc.sdk.mobile.live.message.PlayMessage;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.TimerTask;

public class ReplayHeartbeatTask extends TimerTask {
	public final DWReplayPlayer player;
	
	public ReplayHeartbeatTask(DWReplayPlayer player) {
		this.player = player;
	}
	
	@Override
	public void run() {
		CCEventBus.getDefault().post(new PlayMessage(4));
	}
}
