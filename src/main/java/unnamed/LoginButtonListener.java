package unnamed;

import android.view.View;

import com.norrevex.android.model.R;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * The login dialog's phone button: with the agreement ticked, closes the dialog and asks for the phone number.
 */
public class LoginButtonListener implements View.OnClickListener {
    public final BaseLoginActivity activity;

    public LoginButtonListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BottomDialog dialog = BaseLoginActivity.getLoginDialog(activity);
        if (!dialog.findViewById(R.id.checkbox_agree).isSelected()) {
            ToastUtils.showToast("请先阅读并同意服务协议和隐私政策");
            return;
        }
        dialog.dismiss();
            activity.showPhoneDialog();
    }
}
