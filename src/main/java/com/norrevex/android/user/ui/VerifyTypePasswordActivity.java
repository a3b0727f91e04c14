/*
 * Asks the signed-in user to re-enter their password before changing the mobile number. clickOK
 * checks the input locally and sends it to the password check endpoint. onValueSet reads the
 * outcome from the last API error code rather than from the response object. A code of 1 opens
 * ModifyMobileActivity carrying the password and closes this screen.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.ui.base.BaseActivity;

import unnamed.ApiError;
import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.ToastUtils;

public class VerifyTypePasswordActivity extends BaseActivity {

    @BindView(R.id.password_edit) public EditText mPasswordEdit;

    @Override
    public void onActivityCreated(Bundle bundle) {
        setContentLayout(R.layout.activity_verify_type_password);
        setToolbarTitle(R.string.title_modify_mobile);
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        // Trimmed, so a password made only of spaces counts as empty and edge spaces are never
        // sent.
        String password = mPasswordEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.toast_verify_type_password);
            return;
        }
        // Six characters is the floor, so "abc12" (length 5) stops here with a toast and no
        // request.
        if (password.length() < 6) {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_5);
            return;
        }
        apiRequest(ApiManager.getInstance().checkPassword(getEncryptUserId(), password));
    }

    @Override
    public void onValueSet(String action, Object response) {
        super.onValueSet(action, response);
        if (action.equals("v4/user/password/check")) {
            // Read again from the field because only the check result reaches this callback.
            String password = mPasswordEdit.getText().toString().trim();
            ApiError apiError = getLastError();
            if (apiError != null) {
                int code = 0;
                try {
                    // A missing or non-numeric code leaves code at 0, which matches neither
                    // branch, so nothing is shown.
                    code = Integer.valueOf(apiError.code);
                } catch (Exception e) {
                }
                if (code == 1) {
                    Intent intent = new Intent(this, ModifyMobileActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("verify_password", password);
                    startActivity(intent);
                    finish();
                } else if (code == -1) {
                    ToastUtils.showToast(apiError.message);
                }
            }
        }
    }
}
