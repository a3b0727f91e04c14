/*
 * Runnable that performs socket setup for a DWLive instance by calling DWLive.h and then DWLive.i.
 * Any exception is logged and, when DWLive.g returns a listener, reported to it as a
 * DWLiveException with INVALID_REQUEST.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.logging.ELog;

public class SocketInitTask implements Runnable {
    public final DWLive live;

    public SocketInitTask(DWLive dwLive) {
        live = dwLive;
    }

    @Override
    public void run() {
        try {
            ELog.i(DWLive.m(), "start init socket...");
            DWLive.h(live);
            // Runs only if the previous call returned normally; an exception there skips it.
            DWLive.i(live);
        } catch (Exception e) {
            ELog.e(DWLive.m(), "执行初始化socket操作失败，错误：" + e.getLocalizedMessage());
            // The listener is checked for null first, so a failure with none set is only logged.
            if (DWLive.g(live) != null) {
                DWLive.g(live).onException(new DWLiveException(ErrorCode.INVALID_REQUEST, e.getMessage()));
            }

        }
    }
}
