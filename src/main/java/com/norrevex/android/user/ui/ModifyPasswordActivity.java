/*
 * Changes the signed-in user's password. clickOK validates the three input fields in a fixed order
 * and stops at the first failure with a toast. If all checks pass, it sends the old and new
 * passwords to the update request. The outcome arrives through onIntValueSet, where a code of 1
 * closes the screen and any other code shows the last API error.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import unnamed.ApiError;
import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.ToastUtils;

public class ModifyPasswordActivity extends BaseActivity
{
    @BindView(R.id.old_password_edit)
    public EditText mOldPasswordEdit;
    @BindView(R.id.new_password_edit)
    public EditText mNewPasswordEdit;
    @BindView(R.id.new_password_again_edit)
    public EditText mNewPasswordAgainEdit;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        setContentLayout(R.layout.activity_modify_password);
        setToolbarTitle(R.string.title_modify_password);
    }
    
    @OnClick(R.id.ok)
    public void clickOK()
    {
        // All three values are trimmed, so "  abc123 " is validated and sent as "abc123".
        String oldPassword = mOldPasswordEdit.getText().toString().trim();
        String newPassword = mNewPasswordEdit.getText().toString().trim();
        String newPassword2 = mNewPasswordAgainEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(oldPassword))
        {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_4);
            return;
        }
        if (CommonUtils.isEmpty(newPassword))
        {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_2);
            return;
        }
        if (CommonUtils.isEmpty(newPassword2))
        {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password);
            return;
        }
        // The length check runs after the empty checks, and any one value shorter than 6
        // characters fails it; for example, an old password of "12345" is rejected even when both
        // new values are long enough.
        if (oldPassword.length() < 6 || newPassword.length() < 6 || newPassword2.length() < 6)
        {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_5);
            return;
        }
        // Equality is checked last, so a mismatch is reported only when every value is non-empty
        // and at least 6 characters long.
        if (!CommonUtils.isEqual(newPassword, newPassword2))
        {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_3);
            return;
        }
        // Only the old and new passwords are sent; the confirmation value is used only for the
        // check above.
        apiRequest(ApiManager.getInstance().updatePassword(getEncryptUserId(), oldPassword, newPassword));
    }
    
    @Override
    public void onValueSet(String requestUrl, Object response)
    {
        // This override only delegates; the password result is handled in onIntValueSet.
        super.onValueSet(requestUrl, response);
    }
    
    @Override
    public void onIntValueSet(String requestUrl, int error)
    {
        super.onIntValueSet(requestUrl, error);
        if (requestUrl.equals("v4/user/password/update"))
        {
            // This code treats 1 as success; any other value for this request is shown as an
            // error.
            if (error == 1)
            {
                ToastUtils.showToast(R.string.toast_modify_password);
                finish();
            }
            else
            {
                ApiError apiError = getLastError();
                // If no error was recorded, a failure produces no message and the screen stays
                // open.
                if (apiError != null)
                {
                    ToastUtils.showToast(apiError.message);
                }
            }
        }
    }
}
