/*
 * Passes the Bundle of a touched chat message on to whatever LocalReplayChatComponent.a returns
 * for the held component, by calling a(bundle) on it, and does nothing when that result is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.localplay.chat.LocalReplayChatComponent;

public class ChatComponentClickListener implements ChatMessageAdapter.OnChatClickListener {
    public final LocalReplayChatComponent component;

    @Override
    public void onMessageTouched(View view, Bundle bundle) {
        if (LocalReplayChatComponent.a(this.component) != null) {
            LocalReplayChatComponent.a(this.component).a(bundle);
        }

    }

    /**
     * 聊天窗口点击监听器
     *
     * @param component 聊天Component
     */
    public ChatComponentClickListener(LocalReplayChatComponent component) {
        this.component = component;
    }
}
