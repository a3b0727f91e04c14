/*
 * Click listener that, in order, calls ReplayRoomLayout's static a with true, hides the view
 * returned by e, and calls the layout's own a(true).
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayRoomClickListener6 implements View.OnClickListener {
    public final ReplayRoomLayout roomLayout;

    public ReplayRoomClickListener6(ReplayRoomLayout roomLayout) {
        this.roomLayout = roomLayout;
    }

    @Override
    public void onClick(View view) {
        ReplayRoomLayout.a(this.roomLayout, true);
        ReplayRoomLayout.e(this.roomLayout).setVisibility(View.GONE);
        this.roomLayout.a(true);
    }
}
