/*
 * Click listener that forwards each click on its view to the room layout's g method.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.room.LiveRoomLayout;

public class LiveRoomClickListener implements View.OnClickListener {
    public final LiveRoomLayout layout;

    public LiveRoomClickListener(LiveRoomLayout liveRoomLayout) {
        this.layout = liveRoomLayout;
    }

    @Override
    public void onClick(View v) {
        this.layout.g();
    }
}
