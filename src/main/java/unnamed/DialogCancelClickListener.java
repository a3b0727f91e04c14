/*
 * Cancel button handler for a bottom dialog: it calls stop on the optional Lifecycle callback and
 * then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Lifecycle callback;
    public final BottomDialog dialog;

    public DialogCancelClickListener(Lifecycle callback, BottomDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Lifecycle lifecycle = this.callback;
        // The callback may be null, and then only the dismiss happens.
        if (lifecycle != null) {
            lifecycle.stop();
        }
        this.dialog.dismiss();
    }
}
