/*
 * Click handler that dismisses the BottomDialog handed to its constructor, whatever view was
 * tapped.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * Closes the account dialog.
 */
public class LoginDialogCloseListener implements View.OnClickListener {
    public final BaseLoginActivity activity;
    public final BottomDialog dialog;

    public LoginDialogCloseListener(BaseLoginActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only this dialog closes; the activity is left as it is.
        dialog.dismiss();
    }
}
