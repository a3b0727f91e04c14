/*
 * Click handler for the local replay room layout that calls c() on the object
 * LocalReplayRoomLayout.a returns, skipping the call when a returns null.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class LocalReplayRoomClickListener implements View.OnClickListener {
    public final LocalReplayRoomLayout layout;

    public LocalReplayRoomClickListener(LocalReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (LocalReplayRoomLayout.a(layout) != null) {
            LocalReplayRoomLayout.a(layout).c();
        }
    }
}
