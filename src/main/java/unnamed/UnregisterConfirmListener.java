package unnamed;

import com.norrevex.android.user.ui.VerifyMobileActivity;

/**
 * "确定" of the log-off confirmation: sends the log-off request on the main thread.
 */
public class UnregisterConfirmListener implements ConfirmDialog.LogoutListener {
    public final VerifyMobileActivity activity;
    public final String mobile;
    public final String smsCode;

    public UnregisterConfirmListener(VerifyMobileActivity activity, String mobile, String smsCode) {
        this.activity = activity;
        this.mobile = mobile;
        this.smsCode = smsCode;
    }

    @Override
    public void onResult() {
        activity.runOnUiThread(new VerifyMobileRequestTask(this));
    }
}
