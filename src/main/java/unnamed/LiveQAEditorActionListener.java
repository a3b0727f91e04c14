/*
 * Keyboard action handler for the live Q&A input. A Send action calls LiveQAComponent.b and
 * consumes the event. An Enter key-down that arrives with no specific action is consumed without
 * calling b.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

/**
 * 软键盘点击
 */
public class LiveQAEditorActionListener implements TextView.OnEditorActionListener {
    public final LiveQAComponent component;

    public LiveQAEditorActionListener(LiveQAComponent component) {
        this.component = component;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            LiveQAComponent.b(component);
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null) {
            /*判断是否为回车键*/
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Returning true consumes the Enter press so it goes no further; key-up and other
                // keys fall through.
                return true;
            }
        }
        // Other actions, and an unspecified action with a null event, return false so default
        // handling runs.
        return false;
    }
}
