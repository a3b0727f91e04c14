/*
 * Turns a click into a bundle whose type is ads-click and passes it to a on the value returned by
 * LiveChatComponent.h, skipping the click when that value is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class AdsClickListener implements View.OnClickListener {
    public final LiveChatComponent component;

    public AdsClickListener(LiveChatComponent component) {
        this.component = component;
    }

    public void onClick(View v) {
        if (LiveChatComponent.h(this.component) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "ads-click");
            LiveChatComponent.h(this.component).a(bundle);
        }
    }
}
