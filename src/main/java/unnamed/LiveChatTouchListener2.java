/*
 * Touch listener for the live chat component that reacts to one action code and never consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatTouchListener2 implements View.OnTouchListener {

    public final LiveChatComponent component;

    public LiveChatTouchListener2(
            LiveChatComponent liveChatComponent) {
        this.component = liveChatComponent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent mEvent) {
        int action = mEvent.getAction();
        // On action 0 it builds a ChatLayoutHelper from the component's a field; the object is not
        // kept, so any effect comes from its constructor.
        if (action == 0) {
            LiveChatComponent liveChatComponent = this.component;
            new ChatLayoutHelper(liveChatComponent.a, 1, new ChatLayoutListener(this));
        }
        // Returning false lets the view handle the touch as usual.
        return false;
    }
}
