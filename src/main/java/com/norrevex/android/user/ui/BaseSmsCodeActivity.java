/*
 * Base for screens that take a mobile number, a password entered twice and an SMS code. Requesting
 * a code checks the mobile field, disables the button, starts a 60-second countdown, generates a
 * six-digit code locally and asks the subclass to build the send request. Submitting validates the
 * form in order and requires the entered code and mobile to equal those of the last send before
 * handing mobile and password to the subclass. Subclasses supply smsMessageResId,
 * buildSmsCodeRequest and submitRegistration.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.request.SendSmsCodeData;
import com.norrevex.android.ui.base.BaseActivity;

import java.security.SecureRandom;
import java.util.Random;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.NetworkUtils2;
import unnamed.SmsCodeCountDownTimer;
import unnamed.ToastUtils;

public abstract class BaseSmsCodeActivity extends BaseActivity {

    @BindView(R.id.mobile_edit)
    public EditText mMobileEdit;

    @BindView(R.id.base_sms_code_activity_password_edit)
    public EditText mPasswordEdit;

    @BindView(R.id.password_again_edit)
    public EditText mPasswordAgainEdit;

    @BindView(R.id.sms_code_edit)
    public EditText mSmsCodeEdit;

    @BindView(R.id.get_sms_code_button)
    public Button mGetSmsCodeButton;

    @BindView(R.id.submit_button)
    public Button mSubmitButton;

    @BindView(R.id.bottom_label)
    public View mBottomLabel;

    public String mobile;
    public String verifyCode;
    /**
     * Mobile number the last code was sent to; submit compares against it, so changing the number
     * after requesting a code fails.
     */
    private String smsCodeMobile;
    /**
     * Held so onDestroy can cancel a running countdown.
     */
    private SmsCodeCountDownTimer timer;

    /**
     * String resource set by the subclass and formatted with the code as its argument to form the
     * SMS text, so it has to be set before a code is requested.
     */
    public int smsMessageResId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_base_sms_code);
    }

    @OnClick(R.id.get_sms_code_button)
    public void clickGetSmsCode() {
        String mobile = mMobileEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(mobile)) {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }

        // Disabled at once so repeated taps cannot start a second countdown or send.
        mGetSmsCodeButton.setEnabled(false);
        mGetSmsCodeButton.setTextColor(getResources()
                .getColor(R.color.color_base_sms_code));

        // Built with a 60-second duration and a 1-second interval.
        timer = new SmsCodeCountDownTimer(this, 60000L,
                1000L);
        timer.start();

        // A new code replaces the previous one, so only the most recent code is accepted on
        // submit.
        verifyCode = generateVerifyCode();
        smsCodeMobile = mobile;

        SendSmsCodeData smsCodeRequest = buildSmsCodeRequest(mobile,
                getString(smsMessageResId, verifyCode));
        apiRequestNoLoading(ApiManager.getInstance()
                .sendSms(smsCodeRequest));
    }

    /**
     * 验证码的长度
     */
    private static final int VERIFY_CODE_LENGTH = 6;

    public final String generateVerifyCode() {
        StringBuilder StringBuilder = new StringBuilder();
        String string = "0123456789";
        Random random = new SecureRandom();
        // Each of the six digits is drawn on its own from 0 to 9 with SecureRandom, so leading
        // zeros can occur, e.g. "042913", and the result is always six characters.
        for (int i = 0; i < VERIFY_CODE_LENGTH; i++) {
            int index = random.nextInt(string.length());
            char charAt = string.charAt(index);
            StringBuilder.append(charAt);
        }

        return StringBuilder.toString();
    }

    /**
     * 构建发送短信验证码请求数据
     */
    public abstract SendSmsCodeData buildSmsCodeRequest(String mobile,
            String verifyCode);

    @OnClick(R.id.submit_button)
    public void clickSubmit() {
        mobile = mMobileEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        String passwordAgain = mPasswordAgainEdit.getText().toString().trim();
        String inputVerifyCode = mSmsCodeEdit.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure, each with its own toast:
        // mobile, password, repeated password, equality of the two passwords, code present, and
        // finally code and mobile matching the last send.
        if (CommonUtils.isEmpty(mobile)) {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }

        if (CommonUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.base_sms_code_activity_toast_base_sms_code_2);
            return;
        }

        if (CommonUtils.isEmpty(passwordAgain)) {
            ToastUtils.showToast(R.string.base_sms_code_activity_toast_base_sms_code);
            return;
        }

        if (!CommonUtils.isEqual(password, passwordAgain)) {
            ToastUtils.showToast(R.string.base_sms_code_activity_toast_base_sms_code_3);
            return;
        }

        if (CommonUtils.isEmpty(inputVerifyCode)) {
            ToastUtils.showToast(R.string.base_sms_code_activity_toast_base_sms_code_4);
            return;
        }

        // Both must match: a correct code typed after the mobile number was edited is rejected.
        if (!CommonUtils.isEqual(inputVerifyCode, verifyCode)
                || !CommonUtils.isEqual(mobile, smsCodeMobile)) {
            ToastUtils.showToast(R.string.base_sms_code_activity_toast_base_sms_code_5);
            return;
        }

        NetworkUtils2.hideKeyboard(this);

        // Disabled before the subclass call to block duplicate submissions; nothing in this class
        // enables it again.
        mSubmitButton.setEnabled(false);

        submitRegistration(mobile, password);
    }

    public abstract void submitRegistration(String mobile, String password);

    @Override
    public void onDestroy() {
        // Null if no code was ever requested; cancelling stops the countdown from running on after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
