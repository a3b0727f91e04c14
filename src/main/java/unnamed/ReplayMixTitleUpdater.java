/*
 * Runnable that calls setText with the given title on the layout's field d, leaving the update to
 * whichever thread or handler runs it.
 */
package unnamed;

import com.bokecc.livemodule.replaymix.room.ReplayMixRoomLayout;

public class ReplayMixTitleUpdater implements Runnable {
    public final ReplayMixRoomLayout layout;
    public final String title;

    public ReplayMixTitleUpdater(ReplayMixRoomLayout layout, String title) {
        this.layout = layout;
        this.title = title;
    }

    @Override
    public void run() {
        layout.d.setText(title);
    }
}
