/*
 * Runnable that holds a private chat message and its layout, and when run passes the result of
 * LivePrivateChatLayout.a, called with the layout, the message and true, to the layout's b method.
 */
package unnamed;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

public class PrivateChatTask implements Runnable {
    public final LivePrivateChatLayout layout;
    public final PrivateChatInfo chatInfo;

    public PrivateChatTask(LivePrivateChatLayout layout, PrivateChatInfo chatInfo) {
        this.layout = layout;
        this.chatInfo = chatInfo;
    }

    @Override
    public void run() {
        layout.b(LivePrivateChatLayout.a(layout, chatInfo, true));
    }
}
