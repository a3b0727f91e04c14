/*
 * Runnable that sets the held text on the layout's d field when run, so the update can be posted
 * as a task.
 */
package unnamed;

import com.bokecc.livemodule.localplay.room.LocalReplayRoomLayout;

public class SetTextRunnable implements Runnable {
    public final LocalReplayRoomLayout layout;
    public final String text;

    public SetTextRunnable(LocalReplayRoomLayout localReplayRoomLayout, String str) {
        this.layout = localReplayRoomLayout;
        this.text = str;
    }

    @Override
    public void run() {
        this.layout.d.setText(this.text);
    }
}
