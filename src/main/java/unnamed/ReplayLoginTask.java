/*
 * Runnable that logs in to a replay room. It builds a query string from the parameters returned by
 * DWLiveFlexibleReplay.a, fetches the login endpoint with a 10000 timeout argument, and passes the
 * response text to a(replay, response). JSONException and DWLiveException are logged and then
 * reported through onLoginFailed on the listener returned by b.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;

public class ReplayLoginTask implements Runnable {
    public final DWLiveFlexibleReplay replay;

    public ReplayLoginTask(DWLiveFlexibleReplay replay) {
        this.replay = replay;
    }

    @Override
    public void run()
    {
        try
        {
            Log.w("DWLiveFlexibleReplay","开始执行登录回放直播间的操作");
            // retrieve returns the response body directly, so this call waits on the network and
            // must run off the main thread.
            String response = DWHttpRequest.retrieve("https://view.csslcloud.net/api/callback/login" + "?" + HttpUtil.createQueryString(DWLiveFlexibleReplay.a(this.replay)), 10000);
            DWLiveFlexibleReplay.a(this.replay, response);
            return;
        }
        catch (JSONException e)
        {
            Log.w("DWLiveFlexibleReplay", "登录回放直播间失败，JSONException 错误信息" + e.getLocalizedMessage());
            // Without a listener, the failure is only logged.
            if (DWLiveFlexibleReplay.b(this.replay) != null) {
                DWLiveFlexibleReplay.b(this.replay).onLoginFailed("登录回放直播间失败，JSONException ：" + e.getLocalizedMessage());
            }
        }
        catch (DWLiveException e)
        {
            Log.w("DWLiveFlexibleReplay", "登录回放直播间失败，DWLiveException 错误信息" + e.getLocalizedMessage());
            if (DWLiveFlexibleReplay.b(this.replay) != null) {
                DWLiveFlexibleReplay.b(this.replay).onLoginFailed("登录回放直播间失败，DWLiveException ：" + e.getLocalizedMessage());
            }
        }
    }
}
