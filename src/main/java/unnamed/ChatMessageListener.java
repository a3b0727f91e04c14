/*
 * Turns a raw socket event into a public chat message, unless the template's chat view setting is
 * the string "0". It parses the first argument as JSON and passes the resulting ChatMessage to the
 * DWLiveListener.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageListener implements EventBus2.Listener{
    public final SocketChatHandler handler;
    public final TemplateInfo info;
    public final DWLiveListener listener;

    public ChatMessageListener(SocketChatHandler handler, TemplateInfo info, DWLiveListener listener){
        this.handler = handler;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void call(Object... obj) {
        // Calling equals on the literal means a null chat view value does not throw; a null value
        // lets the message through.
        if ("0".equals(info.getChatView())) {
            return;
        }
        try {
            // Needs at least one argument: an empty array throws an ArrayIndexOutOfBoundsException
            // that is not caught, while malformed JSON is only logged.
            ChatMessage msg = new ChatMessage(new JSONObject(
                    obj[0].toString()), true);
            listener.onPublicChatMessage(msg);
        } catch (JSONException e) {
            Log.e("SocketChatHandler", e.getMessage());
        }
    }
}
