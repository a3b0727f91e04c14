package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.in.BaseInActivity;

/**
 * Cancel button of the bind dialog: closes it and tells the callback, when there is one.
 */
public class BindCancelListener implements View.OnClickListener {
    public final BaseInActivity activity;
    public final BindDialogCallback callback;
    public final BottomDialog dialog;

    public BindCancelListener(BaseInActivity activity, BindDialogCallback callback, BottomDialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.stop();
        }
    }
}
