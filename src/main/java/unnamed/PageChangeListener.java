/*
 * Handles a page-change event from the live socket. It parses the first argument as JSON, saves
 * its raw text on the document web view and builds a PageInfo from its "value" object. In FIT_XY
 * mode it then overwrites that value's size with the view's own size. Finally it hands the JSON,
 * the PageInfo and the size the event reported to a PageChangeDispatcher on a new thread.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PageChangeListener implements EventBus2.Listener {
    public final SocketRoomHandler handler;
    public final DocWebView docView;
    public final boolean playback;
    public final DWLiveListener listener;

    public PageChangeListener(SocketRoomHandler handler2, DocWebView docView2, boolean playback2, DWLiveListener listener2) {
        this.handler = handler2;
        this.docView = docView2;
        this.playback = playback2;
        this.listener = listener2;
    }

    @Override
    public void call(final Object... args) {
        try {
            // The first argument's string form must be a JSON object with a "value" object. A
            // JSONException from parsing or from a missing "value" is caught below and only
            // logged, and then nothing is dispatched.
            String pageInfo = args[0].toString();
            final JSONObject jsonPageInfo = new JSONObject(pageInfo);
            ELog.e("SocketRoomHandler", "onPageChangeListener........:" + pageInfo);
            this.docView.saveOriginalPagAction(jsonPageInfo.toString());
            final PageInfo info = new PageInfo(jsonPageInfo.getJSONObject("value"), this.playback);
            final int width = this.docView.getWidth();
            final int height = this.docView.getHeight();
            JSONObject extent = jsonPageInfo.getJSONObject("value");
            // w and h are read before the FIT_XY overwrite, so the dispatcher gets the size the
            // event reported, and a missing key gives 0. For example, a 1024x768 page in a 540x960
            // view in FIT_XY mode leaves the JSON holding 540x960, while w and h stay 1024 and
            // 768.
            int w = extent.has("width") ? extent.getInt("width") : 0;
            int h = extent.has("height") ? extent.getInt("height") : 0;
            // In FIT_XY mode the page is reported with the view's own size
            if (SocketRoomHandler.b(this.handler) == DocView.ScaleType.FIT_XY) {
                extent.put("width", width);
                extent.put("height", height);
                jsonPageInfo.put("value", extent);
            }
            // Each event starts its own thread, and nothing here orders those threads.
            new Thread(new PageChangeDispatcher(this, jsonPageInfo, info, w, h)).start();
        } catch (JSONException e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
    }
}
