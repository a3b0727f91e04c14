/*
 * Sends each click to b() on the LocalReplayRoomLayout given at construction; the clicked view
 * itself is not used.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class ReplayLayoutClickListener implements View.OnClickListener {
    public final LocalReplayRoomLayout layout;

    public ReplayLayoutClickListener(LocalReplayRoomLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {
        layout.b();
    }
}
