/*
 * Handles the HTTP response for replay drawing data. A successful reply is parsed as JSON, and its
 * datas.meta.draw array goes to ReplayDrawHandler.a; a failed request is logged and issued again
 * through requestDraw.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.data.ReplayDrawHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayDrawCallback implements HttpRequestHelper.Callback{
    public final ReplayDrawHandler handler;

    public ReplayDrawCallback(ReplayDrawHandler handler){
        this.handler = handler;
    }

    @Override
    public void onDrawInfoReceived(String initInfo) {
        // Logs before the null check, so a null body still writes this entry and then returns
        // without parsing.
        ELog.e("analyseRequest",
                "请求成功"
                        + ReplayDrawHandler.a(handler) + "~~"
                        + ReplayDrawHandler.b(handler)
                        + " videoDuration：" + ReplayDrawHandler.c(
                        handler));
        if (initInfo == null) {
            return;
        }
        try {
            ELog.i("ReplayDrawHandler", "get drawing info finished");
            JSONObject rootJson = new JSONObject(initInfo);
            // getBoolean throws when "success" is absent or cannot be read as a boolean, and that
            // exception lands in the catch below.
            boolean success = rootJson.getBoolean("success");
            JSONObject datas = null;
            if (!success) {
                ELog.e(ReplayDrawHandler.class,
                        "parseDrawingInfo failed, success = false");
                return;
            }
            if (rootJson.has("datas")) {
                datas = rootJson.getJSONObject("datas");
            }
            if (datas == null) {
                return;
            }
            JSONObject meta = null;
            if (datas.has("meta")) {
                meta = datas.getJSONObject("meta");
            }
            // A missing datas or meta object ends quietly, but a meta object without a "draw"
            // array throws and is logged.
            if (meta != null) {
                ReplayDrawHandler.a(handler, meta.getJSONArray("draw"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ELog.e(ReplayDrawHandler.class,
                    "parseDrawingInfo has JSONException");
        }
    }

    @Override
    public void onDrawInfoFailed() {
        ELog.e(
                "ReplayDrawHandler",
                "request draw data failed, try again. retryTime:"
                        + ReplayDrawHandler.d(handler));
        // ReplayDrawHandler.e runs before requestDraw, and the retryTime logged above is read
        // before either call.
        ReplayDrawHandler.e(handler);
        handler.requestDraw();
    }
}
