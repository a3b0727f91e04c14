/*
 * Click listener that dismisses the held bottom dialog, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener2(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
