/*
 * Holds a sign-in popup that is created in initPopup and later shown anchored to a view at a given
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class PopupController {
    public SignInDialog popup;

    public void initPopup(Context context) {
        this.popup = new SignInDialog(context);
    }

    public void setItemView(View view, int i) {
        BasePopupWindow basePopupWindow = this.popup;
        // Before initPopup, popup is null and setItemView does nothing.
        if (basePopupWindow != null) {
            basePopupWindow.show(view);
            // The position is set after show, against the popup that is already displayed.
            this.popup.setPosition(i);
        }
    }
}
