/*
 * Shared base for the sign-in screens. It reads the mobile, country code, channel and WeChat data
 * passed between screens, and it keeps the OK and clear buttons in step with the inputs. Every
 * response arrives through onValueSet, which fans it out to the WeChat, label and bind handlers.
 * The WeChat chain runs from access token to user info to /v2/weixin, which either fetches the app
 * user or hands off to BindActivity. The WeChat and bind paths both end at /v3/user, which stores
 * the user and finishes with RESULT_OK.
 */
package com.norrevex.android.user.ui.in;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.norrevex.android.api.model.response.RegisterLabelData;
import com.norrevex.android.api.model.response.UserIdUpperData;
import com.norrevex.android.api.model.response.WeixinAccessTokenData;
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.api.model.response.WeixinV2;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.CCLoginSuccessEvent;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ApiManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.BindCancelListener;
import unnamed.BindConfirmListener;
import unnamed.BindDialogCallback;
import unnamed.BottomDialog;
import unnamed.CommonUtils;
import unnamed.MobileTextWatcher2;
import unnamed.PasswordTextWatcher;
import unnamed.PasswordToggleListener;
import unnamed.ToastUtils;
import unnamed.WechatCodeReceiver5;

public abstract class BaseInActivity extends BaseActivity {

    /**
     * These bindings are nullable so subclasses can use layouts without these views; code that
     * uses them without a check assumes the subclass layout has them.
     */
    @Nullable @BindView(R.id.label_layout) public View mLabelLayout;
    @Nullable @BindView(R.id.label_image) public DraweeImageView mLabelImage;
    @Nullable @BindView(R.id.label) public TextView mLabelText;
    @Nullable @BindView(R.id.country_code_text) public TextView mCountryCodeText;
    @Nullable @BindView(R.id.mobile_edit) public EditText mMobileEdit;
    @Nullable @BindView(R.id.base_sms_code_activity_password_edit) public EditText mPasswordEdit;
    @Nullable @BindView(R.id.mobile_clear_btn) public ImageButton mMobileClearBtn;
    @Nullable @BindView(R.id.tip_label) public TextView mTipLabel;
    @Nullable @BindView(R.id.ok) public Button mOKButton;
    @Nullable @BindView(R.id.agreeCheckBox) public CheckBox checkView;
    @BindView(R.id.close_btn) public ImageButton mCloseBtn;
    @BindView(android.support.v4.R.id.title) public TextView mTitleText;
    @Nullable @BindView(R.id.base_in_activity_divider) public View mDivider;
    @Nullable @BindView(R.id.show_hide_btn) public ImageView mShowHideBtn;
    @Nullable @BindView(R.id.show_hide_layout) public View mShowHideLayout;

    /**
     * Default dialling code, restored whenever the launching intent carries none.
     */
    public String countryCode = "+86";
    public String mobile;
    public String channel;
    public boolean protocolChecked = false;
    /**
     * Lets registerWechatReceiver return early, so the same receiver is never registered twice.
     */
    public boolean receiverRegistered = false;
    public BroadcastReceiver wechatReceiver = new WechatCodeReceiver5(this);
    public IWXAPI wxApi;
    public WeixinV2 weixinData;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        readIntentExtras();

        // Only the two login screens register for the WeChat broadcast at start; onDestroy
        // unregisters under the same check.
        if (this instanceof LoginActivity || this instanceof LoginWithPasswordActivity) {
            initWechatApi();
            registerWechatReceiver();
        }
    }

    public final void initWechatApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // mobile and channel stay null when the extras are absent. countryCode is overwritten by
        // the extra, so the empty check restores the default.
        mobile = intent.getStringExtra("mobile");
        countryCode = intent.getStringExtra("country_code");
        if (CommonUtils.isEmpty(countryCode)) {
            countryCode = "+86";
        }
        channel = intent.getStringExtra("channel");
        // Holds data only when an earlier screen forwarded WeChat data; null otherwise.
        weixinData = (WeixinV2)intent.getSerializableExtra("weixin_data");
    }

    /**
     * Writes the same keys readIntentExtras reads, so the next sign-in screen starts with this
     * mobile, country code and channel.
     */
    public void putLoginExtras(Intent intent, String mobile) {
        intent.putExtra("mobile", mobile);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("channel", channel);
    }

    /**
     * 监听手机号和密码输入框，更新OK按钮可用性。
     */
    public void addTextWatchers() {
        if (mMobileEdit != null) {
            mMobileEdit.addTextChangedListener(new MobileTextWatcher2(this));
        }
        if (mPasswordEdit != null) {
            mPasswordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        }
    }

    @OnClick(R.id.close)
    public void clickClose() {
        finish();
    }

    @OnClick(R.id.close_btn)
    public void iconClose() {
        finish();
    }

    @Optional@OnClick(R.id.country_code_text)
    public void clickCountryCode() {
        Intent intent = new Intent(this, SelectCountryActivity.class);
        // Request code 1910 is matched in onActivityResult to pick up the chosen country code.
        startActivityForResult(intent, 1910);
    }

    @Optional@OnClick(R.id.mobile_clear_btn)
    public void clickClear() {
        mMobileEdit.setText("");
    }

    @Optional@OnClick(R.id.base_in_activity_view_4)
    public void clickWechat()
    {
        // WeChat login is refused until the agreement box is ticked; checkView is used without a
        // null check, so layouts with this button need the box.
        if (!checkView.isChecked())
        {
            ToastUtils.showToast("请先阅读并同意用户协议和隐私政策条款！");
            return;
        }

        sendWechatAuth();
        if (this instanceof LoginActivity) {
            // Analytics events are sent only for the two login screens; other subclasses start the
            // request without one.
            onMTEvent("login_register_page_click_weixin", "login_register_page");
        } else if (this instanceof LoginWithPasswordActivity) {
            onMTEvent("login_by_password_page_click_weixin", "login_by_password_page");
        }
    }

    public final void sendWechatAuth() {
        // The flag makes this a no-op once registered, so the receiver is in place before the auth
        // request goes out.
        registerWechatReceiver();

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.security_activity_toast_security_4);
            return;
        }
        try {
            // Asks for user-info scope; wechatReceiver listens on the get_wechat_code_success
            // action registered above.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "learning";
            wxApi.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.security_activity_toast_security_5);
        }
    }

    /**
     * 注册微信登录接收者。
     */
    public final void registerWechatReceiver() {
        if (receiverRegistered) {
            return;
        }
        registerReceiver(wechatReceiver, new IntentFilter("com.norrevex.android.social.get_wechat_code_success"));
        receiverRegistered = true;
    }

    /**
     * 解绑微信登录接收者。
     */
    public final void unregisterWechatReceiver() {
        try {
            // unregisterReceiver throws for a receiver that is not registered; any exception here
            // is swallowed.
            if (receiverRegistered) {
                unregisterReceiver(wechatReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取注册页文案。
     */
    public void requestAppConfig() {
        apiRequestNoLoading(ApiManager.getInstance().getNewRegTxt());
    }

    /**
     * 取到注册页文案信息后，显示。
     */
    public final void onRegisterLabelResponse(String action, Object response) {
        // Every response passes through here, so the action check filters out everything except
        // the label text.
        if (action.equals("v1180/ad/new-reg-txt")) {
            RegisterLabelData registerLabelData = (RegisterLabelData)response;
            // Both icon and text are required. INVISIBLE, unlike GONE, keeps the label's space in
            // the layout so the screen does not shift.
            if (CommonUtils.isEmpty(registerLabelData.icon) || CommonUtils.isEmpty(registerLabelData.text)) {
                mLabelLayout.setVisibility(View.INVISIBLE);
            } else {
                mLabelLayout.setVisibility(View.VISIBLE);
                mLabelImage.setImageUrl(registerLabelData.icon).setPlaceholderResource(R.drawable.placeholder_base_in);
                mLabelText.setText(registerLabelData.text);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取用户信息，用于保存本地登录信息。
     */
    public void requestUserInfo(String encryptUserId) {
        apiRequest(ApiManager.getInstance().getUserInfo(encryptUserId));
    }

    /**
     * 注册页文案请求出错时不做提示。
     */
    public boolean isInterceptedRequest(String action, String error) {
        if (action.equals("v1180/ad/new-reg-txt")) {
            return true;
        }
        return false;
    }

    @Override
    public void onValueSet(String action, Object response) {
        super.onValueSet(action, response);
        // Each handler checks its own actions, and those action names do not overlap, so at most
        // one of them reacts to a given response.
        handleWechatResponse(action, response);
        onRegisterLabelResponse(action, response);
        onBindResult(action, response);

        if (action.equals("/v3/user")) {
            UserV3 user = (UserV3)response;
            // onLoginSuccess stores the user and id on the app before the follow-up calls run.
            // onLoginComplete runs before setResult and finish, so a subclass hook still sees the
            // open activity.
            hideKeyboard();
            onLoginSuccess(user);

            updateStudyStatisticsTime();
            uploadAppInfo();
            try {
                // A sync failure is ignored so it cannot stop the login from finishing.
                getMTApp().syncAfterLogin();
            } catch (Exception e) {
            }

            onLoginComplete();

            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onApiMessage(String action, String error) {
        if (isInterceptedRequest(action, error)) {
            return;
        }
        super.onApiMessage(action, error);
    }

    /**
     * 处理微信登录相关的接口返回。
     */
    public final void handleWechatResponse(String action, Object response) {
        if (action.equals("/sns/oauth2/access_token")) {
            WeixinAccessTokenData accessTokenData = (WeixinAccessTokenData)response;
            // An empty token ends the chain with a toast. Otherwise the token and openid go to the
            // user-info request, whose reply comes back here as /sns/userinfo.
            if (CommonUtils.isEmpty(accessTokenData.access_token)) {
                ToastUtils.showToast(R.string.security_activity_toast_security);
                return;
            }
            apiRequest(ApiManager.getInstance().getWeixinUserInfo(accessTokenData.access_token, accessTokenData.openid));
        } else if (action.equals("/sns/userinfo")) {
            WeixinUserInfoData userInfoData = (WeixinUserInfoData)response;
            // The reply to this bind call comes back as /v2/weixin.
            apiRequest(ApiManager.getInstance().bindWeixinInfo(userInfoData));
        } else if (action.equals("/v2/weixin")) {
            WeixinV2 weixinData = (WeixinV2)response;
            // Accounts that are registered and have a mobile bound log straight in through
            // /v3/user. Others go to BindActivity with the WeChat data, and request code 1911
            // closes this screen with RESULT_OK when that returns OK.
            if (weixinData.isRegistered() && weixinData.isBindMobile()) {
                requestUserInfo(weixinData.userid);
            } else {
                Intent intent = new Intent(this, BindActivity.class);
                intent.putExtra("weixin_data", weixinData);
                startActivityForResult(intent, 1911);
            }
        }
    }

    /**
     * 绑定微信到手机号，得到用户id后，获取用户信息，过程类似登录。
     */
    public final void onBindResult(String action, Object response) {
        if (action.equals("v5/user/wechat/unbind-and-bind") ||
                action.equals("v5/user/wechat/unbind-and-bind/by-password")) {
            UserIdUpperData userIdData = (UserIdUpperData)response;
            // encryptUserId feeds the same /v3/user request as WeChat login, so a bind ends in the
            // normal login completion.
            requestUserInfo(userIdData.encryptUserId);
        }
    }

    public final void onLoginSuccess(UserV3 user) {
        getMTApp().user = user;
        getMTApp().dataManager.setUserId(user.getId());
        // The CC event is posted only when the screen was opened with channel to_cclive.
        if (TextUtils.equals(channel, "to_cclive")) {
            EventBus.getDefault().post(new CCLoginSuccessEvent(70));
        }

        // 登录了与上次不同的用户时做标记
        if (getMTApp().loginType > 0 && user.getId() != getMTApp().loginType) {
            getMTApp().loggedIn = true;
        }
        getMTApp().loginType = user.getId();
        setPushAlias();
    }

    /**
     * 登录成功、关闭页面前的回调，子类可覆盖。
     */
    public void onLoginComplete() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, including the web pages started
        // with code 0.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1910) {
            // The choice is shown in the field and also stored on the app-wide object.
            countryCode = data.getStringExtra("country_code");
            mCountryCodeText.setText(countryCode);
            getMTApp().countryCode = countryCode;
        } else if (requestCode == 1911) {
            // A successful result from BindActivity is passed on to this screen's caller.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (this instanceof LoginActivity || this instanceof LoginWithPasswordActivity) {
            unregisterWechatReceiver();
        }
        super.onDestroy();
    }

    public void showBindDialog(Activity activity, String verifyCode, String channel) {
        // Delegates with a null callback, which the dialog listeners then receive.
        showBindDialog(activity, verifyCode, channel, null);
    }

    public void showBindDialog(Activity activity, String verifyCode, String channel, BindDialogCallback callback) {
        BottomDialog dialog = new BottomDialog(activity, R.style.no_title_dialog);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_base_in_view, null);
        TextView contentText = (TextView) view.findViewById(com.yanzhenjie.album.R.id.content);
        // Shows the mobile taken from the intent extras, which is null when none was passed.
        contentText.setText("将手机号" + mobile + "绑定至当前微信账号");
        view.findViewById(R.id.cancel).setOnClickListener(new BindCancelListener(this, callback, dialog));
        view.findViewById(R.id.ok).setOnClickListener(new BindConfirmListener(this, callback, verifyCode, channel, dialog));

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The dialog is four fifths of the screen width, using integer division: 1080 pixels gives
        // 864.
        dialog.setContentView(view, new ViewGroup.LayoutParams(screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither the back key nor taps outside dismiss it, so the user must choose cancel or
        // confirm.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Skips showing when the activity is finishing, so no dialog window is attached to a
        // closing screen.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 根据手机号和密码输入框状态，更新清除按钮显示和OK按钮可用性。
     */
    public final void updateButtonState() {
        boolean hasMobile = false;
        if (mMobileEdit != null) {
            // A mobile needs one non-space character. A password needs six or more after trimming,
            // so "12345" keeps OK disabled.
            hasMobile = mMobileEdit.getText().toString().trim().length() > 0;
        }
        boolean hasPassword = false;
        if (mPasswordEdit != null) {
            hasPassword = mPasswordEdit.getText().toString().trim().length() >= 6;
        }

        // The missing field picks the branch. Password-only screens enable OK on the password,
        // mobile-only screens on the mobile, and screens with both fields need both. The clear
        // button shows only while the mobile has text.
        if (mMobileEdit == null) {
            mOKButton.setEnabled(hasPassword);
        } else if (mPasswordEdit == null) {
            mMobileClearBtn.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
            mOKButton.setEnabled(hasMobile);
        } else {
            mMobileClearBtn.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
            mOKButton.setEnabled(hasMobile && hasPassword);
        }
    }

    /**
     * 设置密码显示和隐藏的事件。
     */
    public void setShowHideListener() {
        mShowHideLayout.setOnClickListener(new PasswordToggleListener(this));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every activity started for a result from these screens closes the keyboard first,
        // including the country picker, BindActivity and the web pages.
        hideKeyboard();
        super.startActivityForResult(intent, requestCode);
    }

    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the decor view's window token, so it works whichever field has focus; failures
            // are ignored.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Optional@OnClick(R.id.agreeCheckBox)
    public void clickCheckBox(View view)
    {
        // Sets the box to the opposite of its state when the handler runs and switches the
        // drawable to match; clickCheckBoxText does the same for the base_in_activity_view tap.
        if (checkView.isChecked())
        {
            checkView.setChecked(false);
            checkView.setButtonDrawable(R.drawable.selector_check_view);
        }
        else
        {
            checkView.setChecked(true);
            checkView.setButtonDrawable(R.drawable.base_in_activity_selector_check_view);
        }
    }

    @Optional@OnClick(R.id.base_in_activity_view)
    public void clickCheckBoxText(View view)
    {
        if (checkView.isChecked())
        {
            checkView.setChecked(false);
            checkView.setButtonDrawable(R.drawable.selector_check_view);
        }
        else
        {
            checkView.setChecked(true);
            checkView.setButtonDrawable(R.drawable.base_in_activity_selector_check_view);
        }
    }

    @Optional@OnClick(R.id.base_in_activity_view_2)
    public void clickPrivacy()
    {
        // Request code 0 has no branch in onActivityResult, so whatever the page returns is
        // ignored.
        Intent intent = new Intent(this, WebViewActivityV2.class);
        intent.putExtra("web_url", "https://m-mall.learning.example/pages/article3.html?id=30");
        intent.putExtra("hidden_share", "hidden_share");
        startActivityForResult(intent, 0);
    }

    @Optional@OnClick(R.id.base_in_activity_view_3)
    public void clickProtocol()
    {
        Intent intent = new Intent(this, WebViewActivityV2.class);
        intent.putExtra("web_url", "https://www.learning.example/licence.html");
        intent.putExtra("hidden_share", "hidden_share");
        startActivityForResult(intent, 0);
    }
}
