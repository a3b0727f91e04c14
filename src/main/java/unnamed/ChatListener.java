/*
 * Callback interface whose implementer receives chat events: single chat messages, a history batch
 * as an ArrayList, ban state changes carrying an int, and broadcast or status strings.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

public interface ChatListener {
    void onBanChat(int i);

    void onBroadcastMsg(String str);

    void onChatMessageStatus(String str);

    void onHistoryChatMessage(ArrayList<ChatMessage> arrayList);

    void onPublicChatMessage(ChatMessage chatMessage);

    void onSilenceUserChatMessage(ChatMessage chatMessage);

    void onUnBanChat(int i);
}
