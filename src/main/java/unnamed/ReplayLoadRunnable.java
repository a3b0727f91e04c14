/*
 * Runnable that sets up a new ReplayPageInfoHandler on a DWLiveReplay and requests the replay's
 * main info. It installs the handler and sets the first-load flag. It then builds request
 * parameters from the replay's fields and attaches a document view when allowed, before making the
 * request. A JSONException from setup or the request is printed and the run ends there.
 */
package unnamed;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.data.ReplayPageInfoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 回放播放
 */
public class ReplayLoadRunnable implements Runnable {
    public final DWLiveReplay replay;
    public final boolean docViewFirstLoad;

    public ReplayLoadRunnable(DWLiveReplay replay, boolean docViewFirstLoad) {
        this.replay = replay;
        this.docViewFirstLoad = docViewFirstLoad;
    }

    @Override
    public void run() {
        DWLiveReplay.a(replay, new ReplayPageInfoHandler());
        DWLiveReplay.a(replay).setFirstLoadDocView(docViewFirstLoad);
        Map<String, String> param = new HashMap<>();
        param.put("userid", DWLiveReplay.b(replay));
        param.put("roomid", DWLiveReplay.c(replay));
        param.put("liveid", DWLiveReplay.d(replay));
        // recordid is added only when non-empty, but userid, roomid and liveid are always put,
        // even when null or empty.
        if (!TextUtils.isEmpty(DWLiveReplay.e(replay))) {
            param.put("recordid", DWLiveReplay.e(replay));
        }

        try {
            DWLiveReplay.a(replay).setReplayParams(DWLiveReplay.f(replay), param);
            // The document view is attached only if g's result is non-null, its getPdfView is the
            // string "1" and h's result is non-null; comparing as "1".equals also tolerates a null
            // getPdfView.
            if (DWLiveReplay.g(replay) != null && "1".equals(DWLiveReplay.g(replay).getPdfView()) && DWLiveReplay.h(replay) != null) {
                DWLiveReplay.a(replay).setDocView(DWLiveReplay.h(replay));
            }

            DWLiveReplay.a(replay).requestMainInfo(DWLiveReplay.i(replay), DWLiveReplay.j(replay));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
