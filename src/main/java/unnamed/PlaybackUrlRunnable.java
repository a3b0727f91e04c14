/*
 * Runnable that calls DWLive.a with the live instance and a flag that is true when the room delay
 * time is 0. Each failure is logged through ELog and, when DWLive.g(live) returns non-null, passed
 * to its onException: a JSONException as PROCESS_FAIL, an IOException as INVALID_REQUEST, and a
 * DWLiveException unchanged.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.logging.ELog;

import java.io.IOException;

import org.json.JSONException;

public class PlaybackUrlRunnable implements Runnable {

    private final DWLive live;

    public PlaybackUrlRunnable(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        // Missing room info ends the task with only a log entry; the exception callback is not
        // told.
        if (live.getRoomInfo() == null) {
            ELog.e(DWLive.m(), "roomInfo is null, 无法继续进行播放相关操作");
            return;
        }
        try {
            DWLive.a(live, live.getRoomInfo().getDelayTime() == 0);
        } catch (JSONException e) {
            ELog.e(DWLive.m(), "获取播放地址失败，JSONException：" + e.getLocalizedMessage());

            // DWLive.g(live) is checked for null before use, because it may return no listener.
            if (DWLive.g(live) != null) {
                DWLive.g(live).onException(new DWLiveException(ErrorCode.PROCESS_FAIL, e.getMessage()));
            }

        } catch (IOException e) {
            ELog.e(DWLive.m(), "获取播放地址失败，IOException：" + e.getLocalizedMessage());

            if (DWLive.g(live) != null) {
                DWLive.g(live).onException(new DWLiveException(ErrorCode.INVALID_REQUEST, e.getMessage()));
            }
        } catch (DWLiveException e) {
            ELog.e(DWLive.m(), "获取播放地址失败，IOException：" + e.getLocalizedMessage());

            if (DWLive.g(live) != null) {
                // The original exception is forwarded as it is, so it keeps its own error code.
                DWLive.g(live).onException(e);
            }
        }
    }
}
