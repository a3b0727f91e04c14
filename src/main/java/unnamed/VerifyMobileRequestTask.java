/*
 * Sends the log-off request built from the holder's encrypted user id, country code, mobile number
 * and SMS code, and then dismisses the confirmation dialog.
 */
package unnamed;

import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.user.ui.VerifyMobileActivity;

public class VerifyMobileRequestTask implements Runnable {
    public final UnregisterConfirmListener holder;

    public VerifyMobileRequestTask(UnregisterConfirmListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        BaseActivity activity = holder.activity;
        // The request is issued before the dialog is dismissed.
        activity.apiRequest(ApiManager.getInstance().logOff(holder.activity.getEncryptUserId(), VerifyMobileActivity.getCountryCode(holder.activity), holder.mobile, holder.smsCode));
        VerifyMobileActivity.getConfirmDialog(holder.activity).dismissDialog();
    }
}
