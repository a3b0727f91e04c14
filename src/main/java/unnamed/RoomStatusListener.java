package unnamed;

import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The live page as the room layer's status listener.
 */
public class RoomStatusListener implements LiveRoomLayout.b {
    public final CCLivePlayActivity activity;

    public RoomStatusListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }
}
