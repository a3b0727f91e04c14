/*
 * Lets a user enter a new password after code verification, then chains API calls whose results
 * arrive in onValueSet and onIntValueSet, keyed by endpoint path. Tapping OK checks the length and
 * sends a password reset. The reset result leads either to a user-info request or, through a
 * binding check, to a WeChat binding call, and a reset code of 1000 starts a registration request.
 * loginAfterSet is set in clickOK from the "use" extra and picks the branch at each later step.
 * password is kept for the later register and bind calls.
 */
package com.norrevex.android.user.ui.in;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.norrevex.android.api.model.response.MobileIsBindWeixinData;
import com.norrevex.android.api.model.response.UserIdUpperData;
import com.norrevex.android.model.R;
import com.norrevex.android.model.event.SetPasswordEvent;

import unnamed.ApiError;
import unnamed.ApiManager;
import unnamed.BindCheckCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;

public class SetPasswordActivity extends BaseInActivity {

    public String password;
    public String verifyCode;
    public int useType;
    /**
     * True only when useType is 2. The result callbacks read it to choose a user-info request over
     * the WeChat binding path.
     */
    public boolean loginAfterSet = false; //设置完密码后是否登录
    public UserIdUpperData userIdData;

    public static String getPassword(SetPasswordActivity activity) {
        return activity.password;
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        onMTEvent("reset_password_page_click_finish","reset_password_page");

        String safeCode = mPasswordEdit.getText().toString().trim();
        // The only check is a minimum of six trimmed characters, so "abc12" shows a toast and
        // returns without a request.
        if (safeCode.length() < 6) {
            ToastUtils.showToast("密码格式不正确");
            return;
        }
        password = safeCode;
        // Any useType other than 2 or 3, including the default 0 when the extra is missing, stores
        // the password but sends no request.
        if (useType == 2) {
            loginAfterSet = true;
            apiRequest(ApiManager.getInstance().resetPassword(mobile, safeCode, countryCode, verifyCode));

        } else if (useType == 3) {

            loginAfterSet = false;
            apiRequest(ApiManager.getInstance().resetPassword(mobile, safeCode, countryCode, verifyCode));
        }
    }

    @Override
    public void onLoginComplete() {
        EventBus.getDefault().post(new SetPasswordEvent());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_set_password);
        addTextWatchers();
        setShowHideListener();
        // Both values come from the launching intent. Without a "use" extra, useType is 0.
        verifyCode = getIntent().getStringExtra("code");
        useType = getIntent().getIntExtra("use", 0);
        mCloseBtn.setImageResource(R.drawable.ic_close_btn);
        mTitleText.setText("设置新密码");
        mLabelLayout.setVisibility(View.GONE);
        mPasswordEdit.setHint("6-16位数字和字母");

        onMTPage("reset_password_page");
    }

    @Override
    public void onValueSet(String api, Object data) {
        super.onValueSet(api, data);
        if (api.equals("v4/user/password/reset")) {
            userIdData = (UserIdUpperData)data;
            ApiError error = getLastError();
            // This branch continues when data is non-null or the last error code is anything other
            // than "1005". Only null data together with code "1005" shows the error message.
            if (null != data || !TextUtils.equals(error.code, "1005")) {

                ToastUtils.showToast("密码设置成功");
                if (loginAfterSet) {

                    // With loginAfterSet, the encrypted user id from the reset response is used
                    // directly to fetch the user info.
                    requestUserInfo(userIdData.encryptUserId);

                } else {
                    apiRequest(ApiManager.getInstance().checkBindingByUsername(mobile,countryCode));
                }
            } else {
                ToastUtils.showToast(error.message);
            }
        } else if (api.equals("/register/app/user")) {

            // The register result is treated as the user id string.
            String userId = (String) data;
            if (loginAfterSet) {
                requestUserInfo(userId);
            }else {
                apiRequest(ApiManager.getInstance().bindWechatV5(weixinData, mobile, countryCode,null, password, channel));
            }

        } else if (api.equals("v5/user/wechat/binding")) {
            ToastUtils.showToast("绑定成功");
            UserIdUpperData bindData= (UserIdUpperData) data;
            requestUserInfo(bindData.encryptUserId);
        }else if (api.equals("v5/user/binding/check/by-username")){
            MobileIsBindWeixinData uData = (MobileIsBindWeixinData) data;
            // A number that is already bound gets a dialog built with the saved password.
            // Otherwise the WeChat binding request is sent at once, and its result comes back
            // under "v5/user/wechat/binding".
            if (uData.isBind()) {
                showBindDialog(SetPasswordActivity.this,null,password,new BindCheckCallback(SetPasswordActivity.this));
            }else {
                apiRequest(ApiManager.getInstance().bindWechatV5(weixinData, mobile, countryCode,null, password, channel));
            }
        }
    }

    @Override
    public void onApiMessage(String api, String error) {
        // Messages for the reset endpoint stop here and are not passed to the base class. The
        // reset outcome is handled by the value callbacks instead.
        if (api.equals("v4/user/password/reset")) {
            return;
        }
        super.onApiMessage(api, error);
    }

    @Override
    public void onIntValueSet(String api, int code) {
        super.onIntValueSet(api, code);
        if (api.equals("v4/user/password/reset")) {
            // A reset code of 1000 sends registerV3 with the same mobile, saved password, country
            // code and verify code. loginAfterSet does not change this request.
            if (code == 1000) {
                if (loginAfterSet) {
                    apiRequest(ApiManager.getInstance().registerV3(mobile, password, countryCode, verifyCode, channel));

                } else {
                    apiRequest(ApiManager.getInstance().registerV3(mobile, password, countryCode, verifyCode, channel));
                }
            }
        }
    }
}
