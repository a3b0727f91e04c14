/*
 * Click listener that calls g() on the stored replay room layout for any click.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayRoomClickListener implements View.OnClickListener {
    public final ReplayRoomLayout layout;

    public ReplayRoomClickListener(ReplayRoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.g();
    }
}
