/*
 * Binds the current WeChat data to an existing account identified by a mobile number and password.
 * clickOK validates the input, keeps the mobile and password in fields, and asks the server
 * whether the number is already bound. onValueSet then either shows the bind dialog or sends the
 * bind request; on a successful bind it requests user info with the returned encrypted user id.
 * Server error codes on the bind path become toasts in onIntValueSet. The screen closes with
 * RESULT_OK when the forgotten-password flow returns success or when a SetPasswordEvent arrives on
 * the main thread.
 */
package com.norrevex.android.user.ui.in;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.norrevex.android.api.model.response.MobileIsBindWeixinData;
import com.norrevex.android.api.model.response.UserIdUpperData;
import com.norrevex.android.model.event.SetPasswordEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.ToastUtils;

public class BindWithPasswordActivity extends BaseInActivity {

    /**
     * Kept between clickOK and the server reply, because the bind request and the bind dialog in
     * onValueSet need the password typed at validation time.
     */
    public String password;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_bind_with_password);
        addTextWatchers();
        setShowHideListener();

        mCloseBtn.setImageResource(R.drawable.ic_close_btn);
        mTitleText.setText("请绑定手机号");
        mLabelLayout.setVisibility(View.GONE);
        mOKButton.setText("绑定");

        findViewById(R.id.bind_view).setVisibility(View.INVISIBLE);
        // Shows the inherited country code and pre-fills the mobile number passed in, putting the
        // cursor at its end; an empty number leaves the field blank.
        mCountryCodeText.setText(countryCode);
        if (!CommonUtils.isEmpty((CharSequence) mobile)) {
            mMobileEdit.setText(mobile);
            mMobileEdit.setSelection(mMobileEdit.getText().length());
        }

        onMTPage("bind_by_account_page");
    }

    @OnClick(R.id.forget_password)
    public void clickForgetPassword() {
        String mobile = mMobileEdit.getText().toString().trim();
        Intent intent = new Intent(this, FindPasswordActivity.class);
        // FindPasswordActivity forwards use code 3 unchanged to the SMS screen. Request code 1920
        // shares the success handling in onActivityResult.
        intent.putExtra("use", 3);
        intent.putExtra("weixin_data", weixinData);
        putLoginExtras(intent, mobile);
        startActivityForResult(intent, 1920);
        onMTEvent("bind_by_account_page_click_forget_password", "bind_by_account_page");
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        onMTEvent("bind_by_account_page_click_binding", "bind_by_account_page");
        String mobile = mMobileEdit.getText().toString().trim();
        // Both values are trimmed before the checks, so surrounding spaces never count toward the
        // password length.
        String password = mPasswordEdit.getText().toString().trim();
        if (CommonUtils.isEmpty((CharSequence) mobile)) {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }
        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(mobile)) {
            ToastUtils.showToast(R.string.toast_modify_mobile);
            return;
        }
        // Only the length is checked here: after trimming, "12345" is rejected and "123456"
        // passes. A format error from the server on the bind path arrives as code 1005 in
        // onIntValueSet.
        if (password.length() < 6) {
            ToastUtils.showToast("密码格式不正确");
            return;
        }

        this.mobile = mobile;
        this.password = password;

        // The result of this check arrives in onValueSet under the by-username path, not here.
        apiRequest(ApiManager.getInstance().checkBindingByUsername(this.mobile, countryCode));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1920) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Runs on the main thread whenever a SetPasswordEvent is posted while this activity is
     * registered, and closes the screen as a success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPasswordSuccess(SetPasswordEvent event) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onValueSet(String apiPath, Object data) {
        super.onValueSet(apiPath, data);
        // Two responses chain here. The binding check chooses between the dialog (number already
        // bound) and the bind request; the bind response then triggers the user info request. Each
        // cast assumes that path's data type, so a new path needs its own branch.
        if (apiPath.equals("v5/user/wechat/binding")) {
            requestUserInfo(((UserIdUpperData) data).encryptUserId);
        } else if (apiPath.equals("v5/user/binding/check/by-username")) {
            if (((MobileIsBindWeixinData) data).isBind()) {
                // The stored password goes to the dialog in place of an SMS code, the reverse of
                // BindActivity, which passes a code and null.
                showBindDialog(BindWithPasswordActivity.this, null, password);
            } else {
                // The null fills the code slot, because this flow proves the account with the
                // password instead.
                apiRequest(ApiManager.getInstance().bindWechatV5(weixinData, mobile, countryCode,
                        null, password, channel));
            }
        }
    }

    @Override
    public void onIntValueSet(String apiPath, int errorCode) {
        super.onIntValueSet(apiPath, errorCode);
        // Only errors from the bind request are mapped here. An error from the binding check, or a
        // code not listed here, shows nothing beyond what the parent does.
        if (apiPath.equals("v5/user/wechat/binding")) {
            if (errorCode == -1) {
                ToastUtils.showToast("系统繁忙，请稍后再试");
            } else if (errorCode == 100) {
                ToastUtils.showToast("参数不合法");
            } else if (errorCode == 1000) {
                ToastUtils.showToast("用户不存在");
            } else if (errorCode == 1001) {
                ToastUtils.showToast("用户已存在");
            } else if (errorCode == 1002) {
                ToastUtils.showToast("账号未授权");
            } else if (errorCode == 1003) {
                ToastUtils.showToast("用户名或密码不正确");
            } else if (errorCode == 1004) {
                ToastUtils.showToast("账号格式不正确");
            } else if (errorCode == 1005) {
                ToastUtils.showToast("密码格式不正确");
            } else if (errorCode == 1006) {
                ToastUtils.showToast("邮箱账户未绑定手机号");
            } else if (errorCode == 1007) {
                ToastUtils.showToast("邮箱账户已绑定手机号");
            } else if (errorCode == 1008) {
                ToastUtils.showToast("用户已绑定");
            } else if (errorCode == 1009) {
                ToastUtils.showToast("用户未绑定");
            } else if (errorCode == 1010) {
                ToastUtils.showToast("用户未设置密码");
            } else if (errorCode == 1011) {
                ToastUtils.showToast("验证码不正确");
            }
        }
    }

    /**
     * Returns true; the onSetPasswordSuccess subscriber only receives events while the activity is
     * registered with the event bus.
     */
    public boolean isEventBusEnabled() {
        return true;
    }
}
