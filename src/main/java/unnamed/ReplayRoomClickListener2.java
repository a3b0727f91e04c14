/*
 * Click listener that forwards every click to the replay room layout by calling its f() method,
 * regardless of which view was clicked.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayRoomClickListener2 implements View.OnClickListener {
    public final ReplayRoomLayout layout;

    public ReplayRoomClickListener2(ReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.f();
    }
}
