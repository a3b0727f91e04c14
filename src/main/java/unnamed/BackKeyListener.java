/*
 * Dismisses the owning popup when the back key is pressed and the popup allows dismissal, and
 * consumes that key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
    public final BasePopupWindow owner;

    public BackKeyListener(BasePopupWindow popupWindow) {
        this.owner = popupWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so the matching ACTION_UP returns false and passes through,
        // as does any key while the popup is not dismissible.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK || !BasePopupWindow.isDismissible(this.owner)) {
            return false;
        }
        this.owner.dismiss();
        return true;
    }
}
