/*
 * Runnable that sets a fixed placeholder text on the object returned by AnnounceLayout.b for its
 * layout.
 */
package unnamed;

import com.bokecc.livemodule.live.morefunction.announce.AnnounceLayout;

public class NoAnnouncementTask implements Runnable {
    public final AnnounceLayout layout;

    public NoAnnouncementTask(AnnounceLayout announceLayout) {
        this.layout = announceLayout;
    }

    @Override
    public void run() {
        AnnounceLayout.b(layout).setText("暂无公告");
    }
}
