/*
 * Touch listener for the live chat component that never consumes events: onTouch returns false, so
 * the view and its other handlers still get every touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatTouchListener3 implements View.OnTouchListener {
    public final LiveChatComponent chatComponent;

    public LiveChatTouchListener3(LiveChatComponent liveChatComponent) {
        this.chatComponent = liveChatComponent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
