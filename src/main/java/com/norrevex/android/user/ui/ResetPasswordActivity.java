/*
 * Reset-password screen built on BaseSmsCodeActivity's SMS code flow. It relabels the shared form,
 * asks for a get-back type SMS code and submits a set-password call with the country code and
 * mobile number. On success it returns the mobile number to the caller and closes; an error code
 * re-enables the submit button.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norrevex.android.api.model.request.SendSmsCodeData;

import unnamed.ApiManager;
import unnamed.ToastUtils;

public class ResetPasswordActivity extends BaseSmsCodeActivity {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smsMessageResId = R.string.reset_password_sms_message_res_id;
        setToolbarTitle(R.string.title_reset_password);
        mSubmitButton.setText(R.string.title_reset_password);
        mBottomLabel.setVisibility(View.GONE);
    }

    @Override
    public SendSmsCodeData buildSmsCodeRequest(String countryCode, String mobile) {
        // The SMS code is requested as get-back data rather than registration data, for the same
        // country code and number.
        return new SendSmsCodeData().createGetBackData(countryCode, mobile);
    }

    @Override
    public void submitRegistration(String countryCode, String mobile) {
        // 提交重置密码
        apiRequest(ApiManager.getInstance().setPassword(countryCode, mobile));
    }

    @Override
    public void onValueSet(String apiPath, Object data) {
        super.onValueSet(apiPath, data);
        if(apiPath.equals("/user/setpassword")) {
            ToastUtils.showToast(R.string.toast_reset_password);
            Intent intent = new Intent();
            // mobile is the inherited field, returned so the starting screen learns which number
            // was reset.
            intent.putExtra("mobile", mobile);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onIntValueSet(String apiPath, int errorCode) {
        super.onIntValueSet(apiPath, errorCode);
        if(apiPath.equals("/user/setpassword")) {
            // This applies only to the set-password call; enabling the button again lets the user
            // retry after an error code.
            mSubmitButton.setEnabled(true);
        }
    }
}
