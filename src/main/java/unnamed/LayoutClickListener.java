/*
 * Click listener that forwards every click to the held ReplayMixRoomLayout by calling its method
 * c, regardless of which view was clicked.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class LayoutClickListener implements View.OnClickListener {
    public final ReplayMixRoomLayout layout;

    public LayoutClickListener(ReplayMixRoomLayout replayMixRoomLayout) {
        this.layout = replayMixRoomLayout;
    }

    @Override
    public void onClick(View view) {
        this.layout.c();
    }
}
