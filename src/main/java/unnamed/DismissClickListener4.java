/*
 * Click listener that dismisses the BottomDialog it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener4 implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener4(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
