/*
 * Click handler that runs the confirm callback and then dismisses the bottom dialog.
 */
package unnamed;

import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final ConfirmCallback presenter;
    public final BottomDialog dialog;

    public DialogConfirmClickListener(ConfirmCallback presenter, BottomDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        this.presenter.onConfirm();
        this.dialog.dismiss();
    }
}
