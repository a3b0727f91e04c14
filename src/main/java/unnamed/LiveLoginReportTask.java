/*
 * Sends two live reports for a DWLivePlayer: a login report and a play report. Both carry the same
 * five ids read from DWLivePlayer.f, and the play report also adds a result field.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.util.NetworkUtils;
import com.bokecc.sdk.mobile.live.util.ReportHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveLoginReportTask implements Runnable {
    public final DWLivePlayer.d owner;

    public LiveLoginReportTask(DWLivePlayer.d owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs only when DWLivePlayer.e is true and the network check on DWLivePlayer.c passes.
        // Otherwise nothing is sent and c(player, false) is not called.
        if (DWLivePlayer.e(this.owner.this$0) && NetworkUtils.isNetworkAvailable(DWLivePlayer.c(this.owner.this$0))) {
            Map sendLogMap = new LinkedHashMap();
            sendLogMap.put("userid", DWLivePlayer.f(this.owner.this$0).get("userid"));
            sendLogMap.put("roomid", DWLivePlayer.f(this.owner.this$0).get("roomid"));
            sendLogMap.put("liveid", DWLivePlayer.f(this.owner.this$0).get("liveid"));
            sendLogMap.put("upid", DWLivePlayer.f(this.owner.this$0).get("upid"));
            sendLogMap.put("viewerid", DWLivePlayer.f(this.owner.this$0).get("viewerid"));
            ReportHelper.sendLiveLoginReport(sendLogMap);
            // A second map is built rather than reusing the first, so adding "result" cannot alter
            // the map already passed to sendLiveLoginReport.
            Map map = new LinkedHashMap();
            map.put("userid", DWLivePlayer.f(this.owner.this$0).get("userid"));
            map.put("roomid", DWLivePlayer.f(this.owner.this$0).get("roomid"));
            map.put("liveid", DWLivePlayer.f(this.owner.this$0).get("liveid"));
            map.put("upid", DWLivePlayer.f(this.owner.this$0).get("upid"));
            map.put("viewerid", DWLivePlayer.f(this.owner.this$0).get("viewerid"));
            map.put("result", "0");
            ReportHelper.sendLivePlayReport(map);
            // Called only after both reports have gone out.
            DWLivePlayer.c(this.owner.this$0, false);
        }
    }
}
