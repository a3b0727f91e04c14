/*
 * Click handler for a bottom dialog that calls start() on the Lifecycle listener and then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogConfirmClickListener2 implements View.OnClickListener {
    public final Lifecycle listener;
    public final BottomDialog dialog;

    public DialogConfirmClickListener2(Lifecycle listener, BottomDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed; the dialog is still dismissed.
        if (listener != null) {
            listener.start();
        }
        dialog.dismiss();
    }
}
