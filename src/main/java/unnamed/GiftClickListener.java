/*
 * On click, sends a Bundle whose "type" is "gift-click" to whatever LiveChatComponent.h returns
 * for the held component, and does nothing when that result is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class GiftClickListener implements View.OnClickListener {

    public final LiveChatComponent component;

    public GiftClickListener(LiveChatComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        if (LiveChatComponent.h(component) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "gift-click");
            LiveChatComponent.h(component).a(bundle);
        }
    }
}
