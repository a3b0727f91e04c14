/*
 * Handles keyboard actions in the live chat input: the send action calls a on the chat component
 * and consumes the event. An Enter key-down arriving with action id 0 is consumed without sending,
 * and all other actions return false for default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

public class LiveChatEditorActionListener implements TextView.OnEditorActionListener {

    public final LiveChatComponent component;

    public LiveChatEditorActionListener(LiveChatComponent component) {
        this.component = component;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            LiveChatComponent.a(component);
            return true;
        } else if (actionId == 0
                && event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }

        return false;
    }
}
