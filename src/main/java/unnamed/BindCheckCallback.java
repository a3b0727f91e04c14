package unnamed;

import com.norrevex.android.user.ui.in.SetPasswordActivity;

/**
 * Bind dialog of SetPasswordActivity: confirming moves the WeChat binding to this mobile with the
 * password just set; cancelling leaves things as they are.
 */
public class BindCheckCallback implements BindDialogCallback {
    public final SetPasswordActivity activity;

    public BindCheckCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.apiRequest(ApiManager.getInstance().unbindAndBindByPassword(activity.weixinData, activity.mobile,
                activity.countryCode, SetPasswordActivity.getPassword(activity), activity.channel));
    }

    @Override
    public void stop() {
    }
}
