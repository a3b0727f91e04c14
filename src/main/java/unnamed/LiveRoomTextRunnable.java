/*
 * Runnable that, when run, passes the string captured at construction to setText on the layout's j
 * field, so later changes to the caller's variable are not seen.
 */
package unnamed;

import com.bokecc.livemodule.live.room.LiveRoomLayout;

public class LiveRoomTextRunnable implements Runnable {

    public final LiveRoomLayout layout;

    public final String text;

    public LiveRoomTextRunnable(LiveRoomLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void run() {
        layout.j.setText(text);
    }
}
