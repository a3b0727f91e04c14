/*
 * Socket event listener that, unless the room template's PDF view is "0", parses the first
 * argument as JSON and hands its "value" object to a DelayedRoomMessageTask on a new thread.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfTemplateListener implements EventBus2.Listener {
    public final SocketRoomHandler socketHandler;
    public final TemplateInfo templateInfo;
    public final DocWebView docView;

    public PdfTemplateListener(SocketRoomHandler socketHandler, TemplateInfo templateInfo, DocWebView docView) {
        this.socketHandler = socketHandler;
        this.templateInfo = templateInfo;
        this.docView = docView;
    }

    @Override
    public void call(Object... args) {
        // A null getPdfView does not equal "0", so it takes the processing branch.
        if ("0".equals(templateInfo.getPdfView())) {
            // PDF view is off: nothing to do
        } else {
            String object = args[0].toString();
            try {
                // The payload must be a JSON object holding an object under "value"; otherwise
                // JSONException is only printed and the event is dropped.
                JSONObject jsonObject = new JSONObject(object).getJSONObject("value");
                // Each event starts its own thread, so the task runs off the callback's thread.
                new Thread(new DelayedRoomMessageTask(this, jsonObject)).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
