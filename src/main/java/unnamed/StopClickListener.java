/*
 * Click listener that calls c on the object returned by ReplayMixRoomLayout.a for the layout, and
 * does nothing when that returns null.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class StopClickListener implements View.OnClickListener {
    public final ReplayMixRoomLayout layout;

    public StopClickListener(ReplayMixRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ReplayMixRoomLayout.a(layout) != null) {
            ReplayMixRoomLayout.a(layout).c();
        }
    }
}
