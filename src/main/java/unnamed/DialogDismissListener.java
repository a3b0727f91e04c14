/*
 * A click listener whose only effect is to dismiss the bottom dialog it was built with.
 */
package unnamed;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final ShareHelper owner;
    public final BottomDialog dialog;

    public DialogDismissListener(ShareHelper owner, BottomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
