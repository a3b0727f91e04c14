/*
 * Click listener that only calls j() on the ReplayRoomLayout it was built with; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayRoomClickListener4 implements View.OnClickListener {

    public ReplayRoomClickListener4(ReplayRoomLayout roomLayout) {
        layout = roomLayout;
    }

    @Override
    public void onClick(View view) {
        layout.j();
    }

    public final ReplayRoomLayout layout;

}
