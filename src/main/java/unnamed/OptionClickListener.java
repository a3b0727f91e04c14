/*
 * Click listener that calls onLogout on the PopupOwner's logout listener, and does nothing when no
 * listener is set.
 */
package unnamed;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {
    public final PopupOwner owner;

    public OptionClickListener(PopupOwner popupOwner) {
        this.owner = popupOwner;
    }

    @Override
    public void onClick(View view) {
        if (PopupOwner.getLogoutListener(this.owner) != null) {
            PopupOwner.getLogoutListener(this.owner).onLogout();
        }
    }
}
