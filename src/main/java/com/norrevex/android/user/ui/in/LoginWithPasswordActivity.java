/*
 * Password login screen that checks the mobile number, password and agreement checkbox, then sends
 * a login request. A successful login hands back an encrypted user id, which is used straight away
 * to request the user's info. Replies arrive through the inherited per-path callbacks onValueSet,
 * onApiMessage and onIntValueSet. The forgotten-password flow is opened with request code 1920,
 * and either its OK result or a SetPasswordEvent closes this screen with RESULT_OK.
 */
package com.norrevex.android.user.ui.in;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.norrevex.android.model.R;
import com.norrevex.android.model.event.SetPasswordEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.ToastUtils;

public class LoginWithPasswordActivity extends BaseInActivity {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_login_by_password);
        addTextWatchers();
        setShowHideListener();
        requestAppConfig();
        mCloseBtn.setImageResource(R.drawable.icon_close_login_black);
        mCountryCodeText.setText(countryCode);
        // Pre-fills a mobile number carried over from the caller and moves the cursor to its end.
        if (!CommonUtils.isEmpty((CharSequence) mobile)) {
            mMobileEdit.setText(mobile);
            mMobileEdit.setSelection(mMobileEdit.getText().length());
        }
        onMTPage("login_by_password_page");
    }

    public boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.ok})
    public void clickOK() {
        onMTEvent("login_by_password_page_click_login", "login_by_password_page");
        String mobile = mMobileEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        // Checks run in order: empty mobile, then the China number check, which applies only when
        // the country code is "+86". Any other code, such as "+1", goes straight to the password
        // check with any non-empty number.
        if (CommonUtils.isEmpty((CharSequence) mobile)) {
            ToastUtils.showToast(R.string.toast_mobile_invalid);
        } else if (!"+86".equals(this.countryCode) || CommonUtils.isChinaMobileNumber(mobile)) {
            // The trimmed password needs at least 6 characters, so "12345" is rejected. The
            // agreement box must also be ticked before the request is sent.
            if (password.length() < 6) {
                ToastUtils.showToast("密码格式不正确");
            } else if (!checkView.isChecked()) {
                ToastUtils.showToast("请先阅读并同意用户协议和隐私政策条款！");
            } else {
                apiRequest(ApiManager.getInstance().login(mobile, password, this.countryCode));
            }
        } else {
            ToastUtils.showToast(R.string.toast_mobile_invalid_cn);
        }
    }

    @OnClick({R.id.forgetPassword})
    public void clickForgetPassword() {
        String mobile = mMobileEdit.getText().toString().trim();
        Intent intent = new Intent(this, FindPasswordActivity.class);
        // Value 2 is the same as SMSCodeActivity.USE_FOR_FORGET_PASSWORD_FROM_LOGIN.
        intent.putExtra("use", 2);
        putLoginExtras(intent, mobile);
        // 1920 is the request code that onActivityResult matches below.
        startActivityForResult(intent, 1920);
        onMTEvent("login_by_password_page_click_forget_password", "login_by_password_page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful forgotten-password flow closes this screen, passing RESULT_OK on to
        // whoever opened it.
        if (requestCode == 1920 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPasswordSuccess(SetPasswordEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onValueSet(String path, Object obj) {
        super.onValueSet(path, obj);
        // On the login path the value is cast to the encrypted user id String. It feeds the
        // user-info request, so login and user info always run as a chain.
        if (path.equals("/v4/user/login")) {
            String encryptUserId = (String) obj;
            apiRequest(ApiManager.getInstance().getUserInfo(encryptUserId));
        }
    }

    @Override
    public void onApiMessage(String path, String message) {
        // For the login path, the base message handling is skipped when parseId() returns 1006.
        // Every other path or id goes to the base.
        if (!path.equals("/v4/user/login") || parseId() != 1006) {
            super.onApiMessage(path, message);
        }
    }

    @Override
    public void onIntValueSet(String path, int code) {
        super.onIntValueSet(path, code);
        // The base handler always runs first. The extra toast appears only when the login path
        // reports code 8.
        if (path.equals("/v4/user/login") && code != 1006 && code != 1007 && code == 8) {
            ToastUtils.showToast("数据异常，用户不存在");
        }
    }
}
