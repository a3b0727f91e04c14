/*
 * Signs a user in with a mobile number and SMS code, with a link to a password screen. clickOK
 * validates the number, connectivity and the agreement checkbox, then asks the server to send a
 * code. Only when that call succeeds does onValueSet open the SMS screen. Success from the SMS
 * screen (1920) or the password screen (1921) finishes with RESULT_OK. onDestroy resets the shared
 * login state and broadcasts a login-success action if the app is logged in by then.
 */
package com.norrevex.android.user.ui.in;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.request.SendSmsCodeV3Data;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.NetworkUtils2;
import unnamed.ToastUtils;

public class LoginActivity extends BaseInActivity {

    /**
     * Read from the analytics_channel extra and passed to every page and event record on this
     * screen; null when the extra is missing.
     */
    public String analyticsChannel;
    @Nullable
    @BindView(R.id.agreeCheckBox)
    public CheckBox checkView;

    /**
     * Holds the number validated in clickOK so that the asynchronous send-code reply opens the SMS
     * screen with that number, even if the field was edited in the meantime.
     */
    public String mobileNumber;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_login);
        addTextWatchers();
        requestAppConfig();
        getMTApp().loginRequired = false;
        analyticsChannel = getIntent().getStringExtra("analytics_channel");
        onMTPage("login_register_page", analyticsChannel);
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        onMTEvent("login_register_page_click_sending_code", "login_register_page", analyticsChannel);
        String mobile = mMobileEdit.getText().toString().trim();
        if (CommonUtils.isEmpty((CharSequence) mobile)) {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }
        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(mobile)) {
            ToastUtils.showToast(R.string.toast_modify_mobile);
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络连接失败");
            return;
        }
        // The agreement check runs last, after the format and network checks, so an unchecked box
        // is only reported for an otherwise valid number.
        if (!checkView.isChecked()) {
            ToastUtils.showToast("请先阅读并同意用户协议和隐私政策条款！");
            return;
        }
        mobileNumber = mobile;
        SendSmsCodeV3Data data = new SendSmsCodeV3Data(mobile, countryCode);
        // The reply arrives in onValueSet under the /captcha/send path, which is where the SMS
        // screen is opened.
        apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(data.sms()));
    }

    @OnClick(R.id.usePassword)
    public void clickUsePassword() {
        String mobile = mMobileEdit.getText().toString().trim();

        Intent intent = new Intent(this, LoginWithPasswordActivity.class);
        putLoginExtras(intent, mobile);
        startActivityForResult(intent, 1921);

        onMTEvent("login_register_page_click_password_login", "login_register_page", analyticsChannel);
    }

    @Override
    public void onValueSet(String apiPath, Object data) {
        super.onValueSet(apiPath, data);
        if (apiPath.equals("/captcha/send")) {
            Intent intent = new Intent(this, SMSCodeActivity.class);
            // Sends use code 1 and sended_sms true, because the code was already requested from
            // this screen before the SMS screen opens.
            intent.putExtra("use", 1);
            intent.putExtra("need_check", true);
            intent.putExtra("sended_sms", true);
            intent.putExtra("channel", channel);
            putLoginExtras(intent, mobileNumber);
            startActivityForResult(intent, 1920);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1920 || requestCode == 1921) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Overrides the base close action so the close button only finishes this screen.
     */
    @Override
    @OnClick(R.id.close_btn)
    public void iconClose() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Runs however the screen ends: the app's login mobile is cleared, the country code is
        // reset to +86, and RESULT_OK is set even when no login happened. The broadcast goes out
        // only if the app reports a logged-in user.
        getMTApp().loginMobile = null;
        getMTApp().countryCode = "+86";
        setResult(Activity.RESULT_OK);
        if (getMTApp().isLoggedIn()) {
            Intent intent = new Intent("com.norrevex.android.user_login_success");
            sendBroadcast(intent);
        }
        super.onDestroy();
    }
}
