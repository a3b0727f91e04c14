/*
 * Reacts to tab state changes of the live chat component held by owner. Only page 1 is acted on;
 * enter and exit events do nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class ChatLayoutListener implements TabStateListener {
    public final LiveChatTouchListener2 owner;

    public ChatLayoutListener(LiveChatTouchListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChange(int page, int state) {
        if (page == 1) {
            // State 1 shows the view returned by LiveChatComponent.m and hides those from n and o.
            // It then moves focus off c's view onto d's view, making d's view focusable, including
            // in touch mode, before requestFocus so that the request can succeed.
            if (1 == state) {
                LiveChatComponent.m(owner.component).setVisibility(View.VISIBLE);
                LiveChatComponent.n(owner.component).setVisibility(View.GONE);
                LiveChatComponent.o(owner.component).setVisibility(View.GONE);
                LiveChatComponent.c(owner.component).clearFocus();
                LiveChatComponent.d(owner.component).setFocusable(true);
                LiveChatComponent.d(owner.component).setFocusableInTouchMode(true);
                LiveChatComponent.d(owner.component).requestFocus();
                LiveChatComponent.d(owner.component).findFocus();
            } else {
                // Any other state on page 1 runs a DeferredRefresh after 150 ms, on a Handler
                // bound to the calling thread's looper.
                new Handler().postDelayed(new DeferredRefresh(this), 150);
            }
        }
    }

    @Override
    public void onStateEnter(int i, int i1) {

    }

    @Override
    public void onStateExit(int i, int i1) {

    }
}
