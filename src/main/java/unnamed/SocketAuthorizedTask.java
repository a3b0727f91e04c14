/*
 * Runs after socket authorization for the live session in owner.a. Unless the skip condition
 * holds, it logs, calls DWLive.p and DWLive.q, then reports init finished to the DWLive.g listener
 * with a host count and a quality. JSON and live-SDK failures are logged and passed to that
 * listener's onException.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONException;

public class SocketAuthorizedTask implements Runnable {
    public final Ku owner;

    public SocketAuthorizedTask(Ku owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The block is skipped only when DWLive.o is non-null and RtcClient.isSpeaking is true at
        // the same time.
        if (DWLive.o(this.owner.a) == null || !RtcClient.isSpeaking) {
            try {
                ELog.i(DWLive.m(), "socket onAuthorized 授权成功");
                DWLive.p(this.owner.a);
                DWLive.q(this.owner.a);
                if (DWLive.g(this.owner.a) != null) {
                    // A multi-quality setting of 1 reports getMultiQuality() from DWLive.s; any
                    // other value reports getQuality().
                    if (this.owner.a.getRoomInfo().getMultiQuality() == 1) {
                        DWLive.g(this.owner.a).onInitFinished(DWLive.s(this.owner.a).getHost(DWLive.r(this.owner.a)).size(), DWLive.s(this.owner.a).getMultiQuality());
                    } else {
                        DWLive.g(this.owner.a).onInitFinished(DWLive.s(this.owner.a).getHost(DWLive.r(this.owner.a)).size(), DWLive.s(this.owner.a).getQuality());
                    }
                }
            } catch (JSONException e) {
                ELog.e(DWLive.m(), "解析历史数据失败，JSONException：" + e.getLocalizedMessage());
                // Both failure paths check the listener for null, so without one, errors are only
                // logged.
                if (DWLive.g(this.owner.a) != null) {
                    DWLive.g(this.owner.a).onException(new DWLiveException(ErrorCode.PROCESS_FAIL, e.getMessage()));
                }
            } catch (DWLiveException e2) {
                ELog.e(DWLive.m(), "获取历史直播信息失败，DWLiveException：" + e2.getLocalizedMessage());
                if (DWLive.g(this.owner.a) != null) {
                    DWLive.g(this.owner.a).onException(e2);
                }
            }
        }
    }
}
