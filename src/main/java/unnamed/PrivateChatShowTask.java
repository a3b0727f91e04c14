/*
 * Runnable that passes the chat layout, the private chat info and false to the static
 * LivePrivateChatLayout.a, then hands the result to the layout's b method.
 */
package unnamed;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

public class PrivateChatShowTask implements Runnable {
    public final LivePrivateChatLayout layout;
    public final PrivateChatInfo info;

    public PrivateChatShowTask(LivePrivateChatLayout layout, PrivateChatInfo info) {
        this.layout = layout;
        this.info = info;
    }

    public void run() {
        layout.b(LivePrivateChatLayout.a(this.layout, this.info, false));
    }
}
