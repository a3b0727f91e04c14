/*
 * Cancel handler for the share dialog: it dismisses the dialog first, then calls the callback's
 * onCancel when one was given; with a null callback it only closes the dialog.
 */
package unnamed;

import android.view.View;

public class ShareDialogClickListener implements View.OnClickListener {
    public final ShareHelper shareHelper;
    public final ShareHelper.Callback callback;
    public final DialogHolder dialog;

    public ShareDialogClickListener(ShareHelper shareHelper, DialogHolder dialogHolder, ShareHelper.Callback callback) {
        this.shareHelper = shareHelper;
        this.dialog = dialogHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }
}
