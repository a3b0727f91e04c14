/*
 * Runs k on the replay and reports failures to the object returned by l, if that is non-null: a
 * JSONException becomes a PROCESS_FAIL exception with a parameter-error message, and a
 * DWLiveException is passed on unchanged.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

import org.json.JSONException;

public class DWLiveReplayRunnable implements Runnable {

    public final DWLiveReplay replay;

    public DWLiveReplayRunnable(DWLiveReplay replay) {
        this.replay = replay;
    }

    @Override
    public void run() {
        try {
            DWLiveReplay.k(replay);
        } catch (JSONException e) {
            if (DWLiveReplay.l(replay) != null) {
                DWLiveReplay.l(replay).onException(new DWLiveException(ErrorCode.PROCESS_FAIL, "参数错误"));
            }
        } catch (DWLiveException e) {
            if (DWLiveReplay.l(replay) != null) {
                DWLiveReplay.l(replay).onException(e);
            }
        }
    }
}
