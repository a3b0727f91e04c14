package unnamed;

import android.view.View;

/**
 * The OK button of a tip dialog: tells the callback, when there is one, and closes the dialog.
 */
public class TipConfirmClickListener implements View.OnClickListener {
    public final ConfirmCallback callback;
    public final BottomDialog dialog;

    public TipConfirmClickListener(ConfirmCallback callback, BottomDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
