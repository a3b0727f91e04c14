/*
 * Runnable that, when run, passes the host presenter's view and the held practice statistics to
 * the presenter's roll-call component for display.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;

public class PracticeStatisTask implements Runnable {
    public final LiveInteractPresenter host;
    public final PracticeStatisInfo info;

    public PracticeStatisTask(LiveInteractPresenter host, PracticeStatisInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getRollCallComponent(host).showStatis(LiveInteractPresenter.getView(host), info);
    }
}
