/*
 * Dismiss listener that clears the owning DialogOwner's dismissing flag, calling
 * DialogOwner.setDismissing with false whenever the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogOwner owner;

    public DialogDismissListener2(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogOwner.setDismissing(this.owner, false);
    }
}
