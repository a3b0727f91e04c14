/*
 * On click, builds a new Bundle with type "share-click" and passes it to a() on the object
 * returned by LiveChatComponent.h. The click does nothing when h returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class ShareClickListener6 implements View.OnClickListener {
    public final LiveChatComponent component;

    public ShareClickListener6(LiveChatComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        if (LiveChatComponent.h(component) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "share-click");
            LiveChatComponent.h(component).a(bundle);
        }
    }
}
