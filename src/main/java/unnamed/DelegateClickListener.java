/*
 * Click listener that dismisses the owning ExitPopupWindow on any click, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

public class DelegateClickListener implements View.OnClickListener {
    public final ExitPopupWindow owner;

    public DelegateClickListener(ExitPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismiss();
    }
}
