/*
 * On click, calls b on the value LocalReplayRoomLayout.a returns for the layout, and skips the
 * call when that value is null.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class LocalReplayClickListener implements View.OnClickListener {
    public final LocalReplayRoomLayout layout;

    public LocalReplayClickListener(LocalReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(android.view.View v) {
        if (LocalReplayRoomLayout.a(layout) != null)
            LocalReplayRoomLayout.a(layout).b();
    }
}
