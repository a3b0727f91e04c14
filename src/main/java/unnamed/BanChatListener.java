/*
 * Handles a chat-ban socket event by reading the integer "mode" field from the first argument's
 * JSON text and passing it to the live listener's onBanChat, unless the template's chat view is
 * "0".
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BanChatListener implements EventEmitter.EventCallback {
    public final SocketChatHandler handler;
    public final TemplateInfo info;
    public final DWLiveListener listener;

    public BanChatListener(SocketChatHandler socketChatHandler, TemplateInfo templateInfo, DWLiveListener liveListener) {
        this.handler = socketChatHandler;
        this.info = templateInfo;
        this.listener = liveListener;
    }

    @Override
    public void call(Object... args) {
        if ("0".equals(this.info.getChatView())) {
            return;
        }
        try {
            // args[0] is turned into a string and parsed; a missing or non-integer "mode" throws
            // JSONException, which is printed, and the listener is not called.
            int i = new JSONObject(args[0].toString()).getInt("mode");
            this.listener.onBanChat(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
