/*
 * Runnable that fetches a played time for the live room over HTTP, adjusts it and passes it, or
 * any failure, to the object that DWLive.g returns.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveReplayTimeTask implements Runnable {
    public final DWLive live;

    public LiveReplayTimeTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        String result = DWHttpRequest.retrieve("https://zeus.csslcloud.net/api/live/time?roomid=" + DWLive.y(live), 5000);
        try {
            JSONObject json = new JSONObject(result);
            String resultStr = json.getString("result");
            if (resultStr == null)
                throw new DWLiveException(ErrorCode.NETWORK_ERROR, "获取回放时间失败");
            // Any result other than OK becomes a JSONException, so each failure reaches the catch
            // below and is reported through onLivePlayedTimeException.
            if (!"OK".equals(resultStr)) throw new JSONException("result:fail");
            int time = json.getInt("time");
            // Values under 6 are reported as -1 and others are lowered by 6: 5 gives -1, 6 gives 0
            // and 20 gives 14.
            if (time < 6) {
                time = -1;
            } else {
                time -= 6;
            }
            // Success and failure are both reported only when DWLive.g returns a non-null object.
            if (DWLive.g(live) != null) {
                DWLive.g(live).onLivePlayedTime(time);
            }
        } catch (Exception e) {
            if (DWLive.g(live) != null) {
                DWLive.g(live).onLivePlayedTimeException(e);
            }
        }
    }
}
