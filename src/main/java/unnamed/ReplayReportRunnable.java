/*
 * Sends two replay reports, a login report followed by a play report, both built from the userid,
 * roomid and recordid values in the player's map.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.util.ReportHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReplayReportRunnable implements Runnable {
    public final DWReplayPlayer player;

    public ReplayReportRunnable(DWReplayPlayer dWReplayPlayer) {
        this.player = dWReplayPlayer;
    }

    @Override
    public void run() {
        String userId;
        String roomId;
        String recordId;
        Map<String, String> loginparams = new LinkedHashMap<>();
        // Both reports are skipped unless the map from DWReplayPlayer.a exists and all three keys
        // are non-null; each assignment inside the condition runs only if the checks before it
        // passed.
        if (DWReplayPlayer.a(this.player) != null && (userId = (String) DWReplayPlayer.a(this.player).get("userid")) != null && (roomId = (String) DWReplayPlayer.a(this.player).get("roomid")) != null && (recordId = (String) DWReplayPlayer.a(this.player).get("recordid")) != null) {
            loginparams.put("userid", userId);
            loginparams.put("roomid", roomId);
            loginparams.put("recordid", recordId);
            // viewerid and upid are sent as the literal strings "viewerid" and "upid", not looked
            // up.
            loginparams.put("viewerid", "viewerid");
            loginparams.put("upid", "upid");
            ReportHelper.sendReplayLoginReport(loginparams);
            Map<String, String> hashMap = new LinkedHashMap<>();
            hashMap.put("userid", userId);
            hashMap.put("roomid", roomId);
            hashMap.put("recordid", recordId);
            hashMap.put("upid", "upid");
            hashMap.put("viewerid", "viewerid");
            // The play report always sends result "0". LinkedHashMap keeps insertion order, so the
            // two reports list upid and viewerid in different orders.
            hashMap.put("result", "0");
            ReportHelper.sendReplayPlayReport(hashMap);
        }
    }
}
