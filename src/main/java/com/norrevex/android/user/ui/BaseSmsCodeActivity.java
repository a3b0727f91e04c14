package com.norrevex.android.user.ui;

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

    @BindView(2131297214)
    public EditText mMobileEdit;

    @BindView(2131297331)
    public EditText mPasswordEdit;

    @BindView(2131297329)
    public EditText mPasswordAgainEdit;

    @BindView(2131297653)
    public EditText mSmsCodeEdit;

    @BindView(2131296760)
    public Button mGetSmsCodeButton;

    @BindView(2131297726)
    public Button mSubmitButton;

    @BindView(2131296418)
    public View mBottomLabel;

    public String mobile;
    public String verifyCode;
    private String smsCodeMobile;
    private SmsCodeCountDownTimer timer;

    public int smsMessageResId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(2131492898);
    }

    @OnClick(2131296760)
    public void clickGetSmsCode() {
        String mobile = mMobileEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(mobile)) {
            ToastUtils.showToast(2131821096);
            return;
        }

        mGetSmsCodeButton.setEnabled(false);
        mGetSmsCodeButton.setTextColor(getResources()
                .getColor(2131099887));

        timer = new SmsCodeCountDownTimer(this, 60000L,
                1000L);
        timer.start();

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

    @OnClick(2131297726)
    public void clickSubmit() {
        mobile = mMobileEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        String passwordAgain = mPasswordAgainEdit.getText().toString().trim();
        String inputVerifyCode = mSmsCodeEdit.getText().toString().trim();

        if (CommonUtils.isEmpty(mobile)) {
            ToastUtils.showToast(2131821096);
            return;
        }

        if (CommonUtils.isEmpty(password)) {
            ToastUtils.showToast(2131821197);
            return;
        }

        if (CommonUtils.isEmpty(passwordAgain)) {
            ToastUtils.showToast(2131821196);
            return;
        }

        if (!CommonUtils.isEqual(password, passwordAgain)) {
            ToastUtils.showToast(2131821200);
            return;
        }

        if (CommonUtils.isEmpty(inputVerifyCode)) {
            ToastUtils.showToast(2131821316);
            return;
        }

        if (!CommonUtils.isEqual(inputVerifyCode, verifyCode)
                || !CommonUtils.isEqual(mobile, smsCodeMobile)) {
            ToastUtils.showToast(2131821318);
            return;
        }

        NetworkUtils2.hideKeyboard(this);

        mSubmitButton.setEnabled(false);

        submitRegistration(mobile, password);
    }

    public abstract void submitRegistration(String mobile, String password);

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
