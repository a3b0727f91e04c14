/*
 * On click, steps a mode value on the replay room layout through 0, 1, 2 and back to 0. It then
 * passes the resulting value to the object returned by ReplayRoomLayout.a(layout).
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayModeClickListener implements View.OnClickListener {
    public final ReplayRoomLayout layout;

    public ReplayModeClickListener(ReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // When that object is null, the click changes nothing.
        if (ReplayRoomLayout.a(layout) == null) {
            return;
        }

        // 在 0、1、2 三种模式间循环切换
        if (ReplayRoomLayout.b(layout) == 0) {
            ReplayRoomLayout.a(layout, 1);
        } else if (ReplayRoomLayout.b(layout) == 1) {
            ReplayRoomLayout.a(layout, 2);
        } else if (ReplayRoomLayout.b(layout) == 2) {
            ReplayRoomLayout.a(layout, 0);
        }
        // A value outside 0 to 2 triggers no set call but is still passed on here.
        ReplayRoomLayout.a(layout).a(ReplayRoomLayout.b(layout));
    }
}
