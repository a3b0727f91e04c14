/*
 * Confirm handler for a bottom dialog: runs the callback if there is one, then dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

public final class DialogConfirmClickListener3 implements View.OnClickListener {
    public final ConfirmCallback callback;
    public final BottomDialog dialog;

    public DialogConfirmClickListener3(ConfirmCallback confirmCallback, BottomDialog bottomDialog) {
        this.callback = confirmCallback;
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        // Dismiss runs even when callback is null, so a dialog without a callback still closes.
        this.dialog.dismiss();
    }
}
