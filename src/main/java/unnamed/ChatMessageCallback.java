/*
 * Handles a socket chat event: it parses the first argument's string form as JSON into a
 * ChatMessage and passes it to the listener's onSilenceUserChatMessage, unless the room template's
 * chat view setting is "0".
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageCallback implements Py.a {
    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;
    public final SocketChatHandler chatHandler;

    public ChatMessageCallback(SocketChatHandler socketChatHandler, TemplateInfo templateInfo, DWLiveListener dWLiveListener) {
        this.chatHandler = socketChatHandler;
        this.templateInfo = templateInfo;
        this.listener = dWLiveListener;
    }

    @Override
    public void call(Object... obj) {
        // A chat view value of "0" drops the event before any parsing, so nothing reaches the
        // listener.
        if ("0".equals(this.templateInfo.getChatView())) {
            return;
        }
        try {
            ChatMessage chatMessage = new ChatMessage(new JSONObject(obj[0].toString()), true);
            this.listener.onSilenceUserChatMessage(chatMessage);
        } catch (JSONException e) {
            Log.e("SocketChatHandler", e.getMessage());
        }
    }
}
