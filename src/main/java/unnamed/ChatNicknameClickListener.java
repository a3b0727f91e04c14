/*
 * On click, calls g and then o on the LiveChatComponent. If the static accessor h then returns an
 * object, it passes that object a Bundle whose type entry is "nickname-click".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class ChatNicknameClickListener implements View.OnClickListener {

	public final LiveChatComponent component;

	public ChatNicknameClickListener(LiveChatComponent liveChatComponent) {

		this.component = liveChatComponent;
	}

	@Override
	public void onClick(View v) {

		this.component.g();
		this.component.o();
		if (LiveChatComponent.h(this.component) != null) {
			Bundle bundle = new Bundle();
			bundle.putString("type", "nickname-click");
			LiveChatComponent.h(this.component).a(bundle);
		}
	}
}
