/*
 * Listener that logs a replay socket disconnect message each time it is called, ignoring its
 * arguments.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

public class ReplaySocketListener implements Py.a {
    public final DWLiveReplay replay;

    public ReplaySocketListener(DWLiveReplay dWLiveReplay) {
        this.replay = dWLiveReplay;
    }

    @Override
    public void call(Object... args) {
        ELog.i("DWLiveReplay", "DWLiveReplay Socket disconnect");
    }
}
