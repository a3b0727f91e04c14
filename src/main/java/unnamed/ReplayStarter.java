/*
 * Runnable that passes the held DWLiveReplay to the static method DWLiveReplay.m when it runs.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

public class ReplayStarter implements Runnable {
    public final DWLiveReplay replay;

    public ReplayStarter(DWLiveReplay replay) {
        this.replay = replay;
    }

    @Override
    public void run() {
        DWLiveReplay.m(replay);
    }
}
