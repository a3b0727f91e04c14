package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * The account dialog's code button: asks a code for the number typed.
 */
public class SendCodeClickListener implements View.OnClickListener {
    public final BaseLoginActivity activity;

    public SendCodeClickListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseLoginActivity.setPhone(activity, BaseLoginActivity.getCodeInput(activity).getText().toString().trim());
        BaseLoginActivity.requestLogin(activity, activity.pendingRequestCode);
    }
}
