/*
 * Runnable that makes three views obtained from a LiveChatComponent visible and clears the text of
 * one of them.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatShowRunnable implements Runnable {
    public final LiveChatComponent component;

    public LiveChatShowRunnable(LiveChatComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        LiveChatComponent.n(component).setVisibility(View.VISIBLE);
        LiveChatComponent.o(component).setVisibility(View.VISIBLE);
        LiveChatComponent.c(component).setVisibility(View.VISIBLE);
        // The view is shown first and then emptied, so it stays visible with no text.
        LiveChatComponent.c(component).setText("");
    }
}
