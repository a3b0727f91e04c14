/*
 * Click handler for a replay room layout. It forwards the tap to the object the layout's static
 * accessor returns, when there is one.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayRoomClickListener3 implements View.OnClickListener {
    public final ReplayRoomLayout layout;

    public ReplayRoomClickListener3(ReplayRoomLayout replayRoomLayout) {
        this.layout = replayRoomLayout;
    }

    @Override
    public void onClick(View view) {
        // A null result skips the call, so taps before that object exists do nothing.
        if (ReplayRoomLayout.a(this.layout) != null) {
            ReplayRoomLayout.a(this.layout).c();
        }
    }
}
