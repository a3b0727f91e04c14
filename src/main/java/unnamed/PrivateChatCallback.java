package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

/**
 * Hears the live room's private chat and announcements, and a request to chat privately with
 * the sender of a message.
 */
public interface PrivateChatCallback {
    void onAnnouncement(boolean removed, String announcement);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void jump2PrivateChat(ChatMessage2 message);
}
