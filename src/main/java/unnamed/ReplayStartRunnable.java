/*
 * Prepares a DWLiveReplay by giving it new draw and chat/QA handlers through DWLiveReplay.a and
 * then calling m and n on it. A JSONException from these steps is reported to the replay as a
 * DWLiveException with ErrorCode.PROCESS_FAIL.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.data.ReplayChatQAHandler;
import com.bokecc.sdk.mobile.live.replay.data.ReplayDrawHandler;

import org.json.JSONException;

public class ReplayStartRunnable implements Runnable {
    public final DWLiveReplay replay;

    public ReplayStartRunnable(DWLiveReplay replay) {
        this.replay = replay;
    }

    @Override
    public void run() {
        try {
            DWLiveReplay.a(this.replay, new ReplayDrawHandler());
            DWLiveReplay.a(this.replay, new ReplayChatQAHandler());
            DWLiveReplay.m(this.replay);
            DWLiveReplay.n(this.replay);
            // fj is set to false on success, in the JSONException branch and after both. It
            // therefore ends false unless some other exception escapes run.
            this.replay.fj = false;
        } catch (JSONException e) {
            this.replay.fj = false;
            DWLiveReplay.a(this.replay, new DWLiveException(ErrorCode.PROCESS_FAIL, "返回信息失败"));
        }
        this.replay.fj = false;
    }
}
