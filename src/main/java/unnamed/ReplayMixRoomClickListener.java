/*
 * Click handler that ignores the clicked view and calls f() on the replay mix room layout given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class ReplayMixRoomClickListener implements View.OnClickListener {

    public final ReplayMixRoomLayout layout;

    public ReplayMixRoomClickListener(ReplayMixRoomLayout replayMixRoomLayout) {
        this.layout = replayMixRoomLayout;
    }

    @Override
    public void onClick(View v) {
        this.layout.f();
    }
}
