/*
 * Account security screen: shows the masked mobile number, opens the password, mobile and log-off
 * screens, and binds or unbinds WeChat. On creation it flags the app as being on this page,
 * registers the WeChat API and asks the server for the binding state, whose answer sets the WeChat
 * label. Binding runs as a chain of API replies in onValueSet: access token, then WeChat user
 * info, then the bind call, then a quiet user reload. The code broadcast receiver is registered on
 * the first bind attempt and removed in onDestroy.
 */
package com.norrevex.android.user.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.WeixinAccessTokenData;
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AccountManager;
import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.DialogUtils2;
import unnamed.ToastUtils;
import unnamed.WechatCodeReceiver;
import unnamed.SecurityCallbacks;

public class SecurityActivity extends BaseActivity {
    @BindView(R.id.mobile)
    public TextView mMobileText;
    @BindView(R.id.wechatLabel)
    public TextView mWechatLabel;

    /**
     * Created in registerWechatApi during onActivityCreated, so startWechatAuth depends on that
     * having run.
     */
    public IWXAPI wxApi;

    /**
     * Guards registerReceiver, so repeated bind taps register the receiver only once.
     */
    public boolean receiverRegistered = false;
    public BroadcastReceiver wechatCodeReceiver = new WechatCodeReceiver(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Cleared again in onDestroy, so the flag is true only while this screen exists.
        getMTApp().inSecurityPage = true;
        registerWechatApi();

        setContentLayout(R.layout.activity_security);

        setToolbarTitle(R.string.title_security);

        updateMobileText();

        UserV3 user = getMTApp().user;
        String status = user.username;
        String id = getMTApp().user.countryCode;
        // A missing country code is sent as an empty string rather than null.
        id = (id == null ? "" : id);

        apiRequest(ApiManager.getInstance().checkBindingMobile(status, id));
        AccountManager.getInstance().register(this);
    }

    @OnClick(R.id.modifyPassword)
    public void clickModifyPassword() {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    @OnClick(R.id.modifyMobile)
    public void clickModifyMobile() {
        startActivity(new Intent(this, VerifyTypeActivity.class));
    }

    @OnClick(R.id.bindWechat)
    public void clickBindWechat() {
       // A non-empty unionId marks WeChat as bound, so the tap asks for confirmation through
       // SecurityCallbacks instead of starting a new authorization.
       if(!TextUtils.isEmpty(getMTApp().user.unionId)) {
           DialogUtils2.showConfirmDialogByResIds(this, R.string.tip, R.string.security_activity_confirm_security,
                   R.string.cancel, R.string.confirm_security, new SecurityCallbacks(this));
       } else {
           startWechatAuth();
       }
    }

    @OnClick(R.id.logOff)
    public void clickLogOff() {
        startActivity(new Intent(this, LogOffActivity.class));
    }

    @Override
    public void onDestroy() {
        getMTApp().inSecurityPage = false;
        unregisterWechatReceiver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so a number changed in another screen shows when the user
        // comes back.
        updateMobileText();
    }

    public final void registerWechatApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final void registerWechatReceiver() {
        if (receiverRegistered) {
            return;
        }
        registerReceiver(wechatCodeReceiver, new IntentFilter("com.norrevex.android.social.get_wechat_code_success"));
        receiverRegistered = true;
    }

    public final void unregisterWechatReceiver() {
        try {
            if(receiverRegistered) {
                // Unregisters only when registered; any exception from unregisterReceiver is
                // swallowed, so onDestroy still reaches super.onDestroy.
                unregisterReceiver(wechatCodeReceiver);
            }
        } catch (Exception e) {}
    }

    public final void updateMobileText() {
        UserV3 user = getMTApp().user;
        if(null != user) {
            String mobile = getMTApp().user.mobile;
            // An empty number leaves the view's text untouched. An 11-character value such as
            // 12345678901 becomes 123****8901, keeping the first three and last four; any other
            // length is shown unchanged.
            if (!CommonUtils.isEmpty(mobile)) {
                // 11-digit numbers are shown with the middle four digits masked
                if (mobile.length() == 11)
                    mMobileText.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
                else
                    mMobileText.setText(mobile);
            }
        }
    }

    public void startWechatAuth() {
        // The receiver is registered before the install check and the request, so it is listening
        // before WeChat can answer.
        registerWechatReceiver();
        if(!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.security_activity_toast_security_4);
            return;
        }
        try {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for access to the user's WeChat profile, which the
            // /sns/userinfo step of the chain reads.
            req.scope = "snsapi_userinfo";
            req.state = "norrevex";
            wxApi.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.security_activity_toast_security_5);
        }
    }

    @Override
    public void onValueSet(String apiPath, Object data) {
        if(apiPath.equals("/sns/oauth2/access_token")) {
            WeixinAccessTokenData accessTokenData = (WeixinAccessTokenData) data;
            // An empty access token stops the chain with a toast; otherwise the token and openid
            // fetch the WeChat profile.
            if(CommonUtils.isEmpty(accessTokenData.access_token)) {
                ToastUtils.showToast(R.string.security_activity_toast_security);
                return;
            }
            apiRequest(ApiManager.getInstance().getWeixinUserInfo(accessTokenData.access_token, accessTokenData.openid));
        } else if (apiPath.equals("/sns/userinfo")) {
            WeixinUserInfoData userData = (WeixinUserInfoData) data;
            // The WeChat profile is sent with the encrypted user id to bind it to this account.
            apiRequest(ApiManager.getInstance().bindWechat(getEncryptUserId(), userData));
        } else if (apiPath.equals("v4/user/wechat/binding")) {
            // On a successful bind the local user is not changed here, so it is reloaded without a
            // loading indicator; the /v3/user branch stores whatever user arrives.
            apiRequestNoLoading(ApiManager.getInstance().getUserInfo(getEncryptUserId()));
            ToastUtils.showToast(R.string.toast_security);
            mWechatLabel.setText(R.string.security_activity_security_wechat_label);
        } else if (apiPath.equals("v4/user/wechat/unbind")) {
            // Clearing unionId makes the next bind tap start authorization instead of opening the
            // unbind dialog.
            getMTApp().user.unionId = "";
            ToastUtils.showToast(R.string.security_activity_toast_security_3);
            mWechatLabel.setText(R.string.security_wechat_label);
        } else if (apiPath.equals("/v3/user")) {
            UserV3 userV3 = (UserV3) data;
            MTApp.getInstance().user = userV3;
        } else {
            super.onValueSet(apiPath, data);
        }
    }

    @Override
    public void onApiMessage(String apiPath, String message) {
        // Messages for this path are dropped without being shown.
        if(apiPath.equals("v4/user/binding/check")) {
            return;
        }
        if(apiPath.equals("/v3/user/binding/check")) {
            // For this binding check, the label comes from the locally cached unionId and the
            // message itself is not shown.
            if(!TextUtils.isEmpty(getMTApp().user.unionId)) {
                mWechatLabel.setText(R.string.security_activity_security_wechat_label);
            } else {
                mWechatLabel.setText(R.string.security_wechat_label);
            }
        } else {
            super.onApiMessage(apiPath, message);
        }
    }

    @Override
    public void onIntValueSet(String apiPath, int errorCode) {
        if(apiPath.equals("/v3/user/binding/check")) {
            // 1 shows the unbound label and 0 the bound one; any other code leaves the label as it
            // was.
            if(errorCode == 1) {
                mWechatLabel.setText(R.string.security_wechat_label);
            } else if(errorCode == 0) {
                mWechatLabel.setText(R.string.security_activity_security_wechat_label);
            }
        } else if (apiPath.equals("v4/user/wechat/binding")) {
            // 1008 resets the label to unbound and shows its own toast; other error codes from the
            // bind call are neither shown here nor passed to super.
            if(errorCode == 1008) {
                mWechatLabel.setText(R.string.security_wechat_label);
                ToastUtils.showToast(R.string.security_activity_toast_security_2);
            }
        } else {
            super.onIntValueSet(apiPath, errorCode);
        }
    }

}
