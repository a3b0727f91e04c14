package unnamed;

import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The live page as the room layer's listener for the room's viewers.
 */
public class RoomUserListener implements LiveRoomLayout.c {
    public final CCLivePlayActivity activity;

    public RoomUserListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }
}
