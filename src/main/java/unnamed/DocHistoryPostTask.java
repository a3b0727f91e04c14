/*
 * Runnable that pushes stored history data from a live instance to up to two targets, first
 * logging whether each required value is null. Nothing after the log runs unless DWLive.a and
 * DWLive.b both return non-null for this instance. Either way it ends with a null passed to the
 * two-argument DWLive.a.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;

import org.json.JSONObject;

public class DocHistoryPostTask implements Runnable {
    public final DWLive live;

    public DocHistoryPostTask(DWLive dWLive) {
        this.live = dWLive;
    }

    @Override
    public void run() {
        ELog.i(DWLive.m(), "posting history data: historyDocData == null?" + (DWLive.a(this.live) == null) + "---webView == null?" + (DWLive.b(this.live) == null));
        if (!(DWLive.a(this.live) == null || DWLive.b(this.live) == null)) {
            ELog.i(DWLive.m(), "show history doc data. historyDocData =");
            // History meta is skipped in FREE_MODE, while the target from DWLive.d below gets the
            // same string whatever the mode.
            if (DWLive.c(this.live) != DWLive.DocModeType.FREE_MODE && DWLive.a(this.live) != null) {
                DWLive.b(this.live).setHistoryMeta(DWLive.a(this.live).toString());
            }
            if (!(DWLive.d(this.live) == null || DWLive.a(this.live) == null)) {
                DWLive.d(this.live).setHistoryDocChangeInfo(DWLive.a(this.live).toString());
            }
            DWLive.a(this.live, (JSONObject) null);
        }
    }
}
