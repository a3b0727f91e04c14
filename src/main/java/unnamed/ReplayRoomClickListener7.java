/*
 * Forwards each click to c on the LocalReplayRoomLayout it was built with, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class ReplayRoomClickListener7 implements View.OnClickListener {

	public final LocalReplayRoomLayout layout;

	public ReplayRoomClickListener7(LocalReplayRoomLayout localReplayRoomLayout) {

		this.layout = localReplayRoomLayout;
	}

	@Override
	public void onClick(View v) {

		this.layout.c();
	}
}
