/*
 * Click handler that dismisses the dialog given at construction each time the attached view is
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogCloseListener2 implements View.OnClickListener {
    public final UpdateDialogHelper host;
    public final Dialog dialog;

    public DialogCloseListener2(UpdateDialogHelper host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the dialog is acted on here. The host helper stored beside it is not read in this
        // method.
        dialog.dismiss();
    }
}
