/*
 * Takes the text from what LivePrivateChatLayout.i returns and trims it. When it is empty,
 * "聊天内容不能为空" (chat content cannot be empty) is passed to b; otherwise it goes to DWLive's
 * sendPrivateChatMsg with the id from l(...).a(), and then c runs.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;
import com.bokecc.sdk.mobile.live.DWLive;

public class PrivateChatSendListener implements View.OnClickListener {
    public final LivePrivateChatLayout layout;

    @Override
    public void onClick(View view) {
        //1.获取用户输入的聊天内容
        String content = LivePrivateChatLayout.i(this.layout).getText().toString().trim();
        // Input made only of whitespace is empty after the trim, so it is refused.
        if (TextUtils.isEmpty(content)) {
            this.layout.b("聊天内容不能为空");
        } else {
            //2.发送到 SDK，触发 SDK 发送聊天消息
            DWLive.getInstance().sendPrivateChatMsg(LivePrivateChatLayout.l(this.layout).a(), content);
            this.layout.c();
        }

    }

    /**
     * 聊天窗口 发送监听器
     *
     * @param layout 聊天窗口UI
     */
    public PrivateChatSendListener(LivePrivateChatLayout layout) {
        this.layout = layout;
    }
}
