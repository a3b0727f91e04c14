/*
 * Sends two reports built from the same five values: userid, roomid, liveid, upid and viewerid.
 * Each value is looked up by key on the object that DWLivePlayer.f returns for host.this$0. The
 * login report goes first, then the play report with result "1".
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.util.ReportHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LivePlayReportTask implements Runnable {
    public final DWLivePlayer.b host;

    public LivePlayReportTask(DWLivePlayer.b host) {
        this.host = host;
    }

    @Override
    public void run() {
        // LinkedHashMap keeps the keys in insertion order for the report.
        Map paramsMap = new LinkedHashMap<>();
        paramsMap.put("userid", DWLivePlayer.f(host.this$0).get("userid"));
        paramsMap.put("roomid", DWLivePlayer.f(host.this$0).get("roomid"));
        paramsMap.put("liveid", DWLivePlayer.f(host.this$0).get("liveid"));
        paramsMap.put("upid", DWLivePlayer.f(host.this$0).get("upid"));
        paramsMap.put("viewerid", DWLivePlayer.f(host.this$0).get("viewerid"));
        ReportHelper.sendLiveLoginReport(paramsMap);
        // A fresh map is built, so "result" is added only to the play report and the map already
        // passed to the login report is not changed.
        paramsMap = new LinkedHashMap<>();
        paramsMap.put("userid", DWLivePlayer.f(host.this$0).get("userid"));
        paramsMap.put("roomid", DWLivePlayer.f(host.this$0).get("roomid"));
        paramsMap.put("liveid", DWLivePlayer.f(host.this$0).get("liveid"));
        paramsMap.put("upid", DWLivePlayer.f(host.this$0).get("upid"));
        paramsMap.put("viewerid", DWLivePlayer.f(host.this$0).get("viewerid"));
        paramsMap.put("result", "1");
        ReportHelper.sendLivePlayReport(paramsMap);
    }
}
