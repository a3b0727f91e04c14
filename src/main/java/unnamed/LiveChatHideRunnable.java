/*
 * Runnable that hides the view returned by LiveChatComponent.b for the held component, setting it
 * GONE so it takes no layout space.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatHideRunnable implements Runnable {

    public final LiveChatComponent component;

    public LiveChatHideRunnable(LiveChatComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        LiveChatComponent.b(component).setVisibility(View.GONE);
    }
}
