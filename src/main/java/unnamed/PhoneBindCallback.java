package unnamed;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * The phone number typed in the account dialog: kept, then a code is asked for it.
 */
public class PhoneBindCallback implements ResultCallback {
    public final BaseLoginActivity activity;

    public PhoneBindCallback(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String phone) {
        BaseLoginActivity.setPhone(activity, phone);
        BaseLoginActivity.requestLogin(activity, activity.pendingRequestCode);
    }
}
