/*
 * Gates user actions behind login and drives the login, phone-bind and WeChat flows for the
 * activities that extend it. A caller passes a request code. If the user is already logged in,
 * onLoginSuccess2 runs and a LoginSuccessEvent is posted at once. Otherwise the code is kept in
 * pendingRequestCode and either the login dialog or LoginActivity (result 1910) is shown. When
 * that screen returns OK, handleLoginResult replays the kept code, broadcasts the login, and then
 * starts or hides the new-user gift. onActivityResult runs the gift, OAuth, country-code and login
 * handlers in that order, and the WeChat receiver is registered on first use and unregistered in
 * onDestroy.
 */
package com.norrevex.android.ui.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.GiftEvent;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.user.ui.in.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import org.greenrobot.eventbus.EventBus;
import unnamed.BottomDialog;
import unnamed.CountryCodeClickListener2;
import unnamed.CountryCodeResultRunnable;
import unnamed.DialogUtils2;
import unnamed.GiftResultRunnable;
import unnamed.LoginButtonListener;
import unnamed.LoginClickListener;
import unnamed.LoginCloseListener;
import unnamed.LoginDialogCloseListener;
import unnamed.PhoneBindCallback;
import unnamed.PhoneTextWatcher;
import unnamed.ResultCallback;
import unnamed.SendCodeClickListener;
import unnamed.ShowKeyboardTask;
import unnamed.CommonUtils;
import unnamed.ToastUtils;
import unnamed.WechatCodeReceiver2;
import unnamed.WechatLoginListener;

public abstract class BaseLoginActivity extends BaseActivity {

    /**
     * Created in registerWeChat from onActivityCreated; requestWeChatLogin dereferences it without
     * a null check, so a WeChat login can only start after that callback.
     */
    public IWXAPI wxApi;
    /**
     * Lets registerWechatReceiver register at most once and tells unregisterWechatReceiver whether
     * there is anything to remove.
     */
    public boolean receiverRegistered = false;

    public BroadcastReceiver wechatCodeReceiver = new WechatCodeReceiver2(this);

    public boolean userChanged = false;
    public boolean mIsNewRegisterUser = false;

    public String phone;
    public BottomDialog loginDialog;
    public BottomDialog verifyDialog;
    public TextView countryCodeView;
    public EditText codeInput;
    /**
     * Dialing prefix sent with the phone to checkRegister; showPhoneBindDialog resets it to "+86"
     * on every new dialog, and a successful country picker result (request 999) replaces it.
     */
    public String countryCode = "+86";
    public String pendingChannel;
    public boolean loginFlag = false;
    public boolean pendingFlag = false;
    /**
     * Request code parked while the user is away logging in; handleLoginResult hands it to
     * onLoginSuccess2 and LoginSuccessEvent once login returns OK.
     */
    public int pendingRequestCode;
    /**
     * Set by sendVerifyCode to the code it was given, alongside the registration check it starts.
     */
    public int pendingLoginCode;
    public TextView agreementText;
    public List<Product> products = new ArrayList<>();

    // Accessors used by the dialog listeners and receivers
    public static BottomDialog getLoginDialog(BaseLoginActivity activity) {
        return activity.loginDialog;
    }

    public static EditText getCodeInput(BaseLoginActivity activity) {
        return activity.codeInput;
    }

    /**
     * Returns the same value it stores, so a listener can save and use the phone in one
     * expression.
     */
    public static String setPhone(BaseLoginActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    /**
     * Starts the registration check using whatever phone and countryCode are already stored on the
     * activity.
     */
    public static void requestLogin(BaseLoginActivity activity, int loginCode) {
        activity.sendVerifyCode(loginCode);
    }

    public void requestFirstGiftList() {
        ApiManager apiManager = ApiManager.getInstance();
        ApiRequest request = apiManager.showNewRegisterPackage(getAuthorization());
        apiRequest(request);
    }

    /**
     * Opens the bind dialog with the activate-account title and phoneOnly set, so the code input
     * takes plain text rather than digits.
     */
    public void showPhoneDialog() {
        showPhoneBindDialog(R.string.social_title_activate_account, true,
                new PhoneBindCallback(this));
    }

    /**
     * Empty hook for subclasses, called with the request code whenever the user counts as logged
     * in, either at once or after LoginActivity returns OK.
     */
    public void onLoginSuccess2(int requestCode) {

    }

    public void clickWithLogin(int requestCode) {
        clickWithLogin(requestCode, null);
    }

    public void clickWithLogin2(int requestCode) {
        clickWithLogin2(requestCode, null);
    }

    /**
     * Same gate as clickWithLogin, but when logged out it shows the login dialog inside this
     * activity instead of starting LoginActivity; the channel is stored in pendingChannel in both
     * cases.
     */
    public void clickWithLogin2(int requestCode, String channel) {
        pendingChannel = channel;
        if (isLogin()) {
            onLoginSuccess2(requestCode);
            EventBus.getDefault().post(new LoginSuccessEvent(requestCode));
        } else {
            pendingRequestCode = requestCode;
            showLoginDialog();
        }
    }

    @Override
    public void onValueSet(String name, Object value) {
        super.onValueSet(name, value);
    }

    @Override
    public void onIntValueSet(String name, int value) {
        super.onIntValueSet(name, value);
    }

    @Override
    public void onApiMessage(String name, String value) {
        super.onApiMessage(name, value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        handleGiftResult(requestCode, resultCode, data);
        handleOAuthResult(requestCode, resultCode, data);

        // Result from the country picker: the code is only taken on RESULT_OK, but the follow-up
        // runnable is posted 200 ms later whatever the result.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                countryCode = data.getStringExtra("country_code");
                countryCodeView.setText(countryCode);
            }
            codeInput.postDelayed(new CountryCodeResultRunnable(this), 200);
        } else if (requestCode == 998) {
            codeInput.postDelayed(new GiftResultRunnable(this), 200);
        }

        handleLoginResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The WeChat receiver is removed before the base class tears down the activity.
        unregisterWechatReceiver();

        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The WeChat API object is built here, before any login button can reach
        // requestWeChatLogin.
        registerWeChat();
    }

    public final void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Calling this again is harmless: once the flag is set it returns early, so the receiver for
     * the WeChat code broadcast is never registered twice.
     */
    public final void registerWechatReceiver() {
        if (receiverRegistered) {
            return;
        }
        registerReceiver(wechatCodeReceiver, new IntentFilter("com.norrevex.android.social.get_wechat_code_success"));
        receiverRegistered = true;
    }

    /**
     * Only request 1988 matters here; the result code and data are ignored, and the hide event
     * goes out only when the app reports the gift should be hidden.
     */
    public final void handleGiftResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1988 && getMTApp().shouldHideGift()) {
            EventBus.getDefault().post(new GiftEvent().hide());
        }
    }

    /**
     * Request 1910 is the one clickWithLogin uses to start LoginActivity. On OK the parked code is
     * replayed to the hook and the event bus, a login broadcast is sent, and then the gift is
     * either shown or a hide event is posted.
     */
    public final void handleLoginResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1910) {
            if (resultCode == RESULT_OK) {
                onLoginSuccess2(pendingRequestCode);
                EventBus.getDefault().post(new LoginSuccessEvent(pendingRequestCode));

                Intent intent = new Intent("com.norrevex.android.user_login_success");
                sendBroadcast(intent);

                if (getMTApp().newUserGiftPending) {
                    if (!(this instanceof SystemCourseActivity)) {
                        SystemCourseActivity.startGiftForResult(this);
                    }
                    // Cleared even when already on SystemCourseActivity, so a pending new-user
                    // gift is handled at most once per login.
                    getMTApp().newUserGiftPending = false;
                } else {
                    EventBus.getDefault().post(new GiftEvent().hide());
                }
            }
        }
    }

    /**
     * On OK for request 222, asks the server for the perfect-data package with the current token;
     * in BasePhotoActivity the same code is also read as an image result after this runs.
     */
    public final void handleOAuthResult(int requestCode, int resultCode, Intent i) {
        if (requestCode == 222 && resultCode == RESULT_OK) {
            ApiManager apiManager = ApiManager.getInstance();
            ApiRequest request = apiManager.getPerfectDataPackage(getAuthorization());
            apiRequest(request);
        }
    }

    /**
     * Makes the user current app-wide and tags push with its alias. loginType holds the previous
     * user id: with previous 5 and new 7, loggedIn becomes true and loginType becomes 7; with a
     * previous 0 the flag is left alone.
     */
    public void saveUser(UserV3 loginUser) {
        getMTApp().user = loginUser;

        getMTApp().dataManager.setUserId(loginUser.getId());

        if (getMTApp().loginType > 0 && loginUser.getId() != getMTApp().loginType) {
            getMTApp().loggedIn = true;
        }
        getMTApp().loginType = loginUser.getId();

        setPushAlias();
    }

    public void clickWithLogin(int requestCode, String channel) {
        clickWithLogin(requestCode, channel, null);
    }

    public void clickWithLogin(int requestCode, String channel, String source) {
        if (isLogin()) {
            onLoginSuccess2(requestCode);
            EventBus.getDefault().post(new LoginSuccessEvent(requestCode));
        } else {
            pendingRequestCode = requestCode;
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("channel", channel);
            // An empty or missing source is reported as "from_others" for analytics.
            intent.putExtra("analytics_channel", CommonUtils.isEmpty((CharSequence) source) ? "from_others" : source);
            startActivityForResult(intent, 1910);
        }
    }

    /**
     * Relies on phone and countryCode being set beforehand; the request code is only stored here,
     * and the base class's apiRequest handles the response.
     */
    public final void sendVerifyCode(int requestCode) {
        pendingLoginCode = requestCode;
        ApiManager apiManager = ApiManager.getInstance();
        ApiRequest request = apiManager.checkRegister(phone, countryCode);
        apiRequest(request);
    }

    public final void showLoginDialog() {
        // A login dialog that is already showing is kept, so repeated taps don't stack dialogs;
        // otherwise a fresh dialog replaces the field.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }

        loginDialog = DialogUtils2.createCenterDialog(this, R.layout.mt___dialog_login, true);
        DialogUtils2.bindDismissClick(loginDialog, R.id.close);
        loginDialog.findViewById(R.id.checkbox_agree).setOnClickListener(new LoginCloseListener(this));
        loginDialog.findViewById(R.id.button_login).setOnClickListener(new LoginButtonListener(this));
        loginDialog.findViewById(R.id.login_wechat).setOnClickListener(new WechatLoginListener(this));
        // A dialog shown on a finishing activity throws WindowManager.BadTokenException, so the
        // show is skipped then.
        if (!isFinishing()) {
            loginDialog.show();
        }
    }

    public void requestWeChatLogin() {
        // The receiver is registered before the install check, so it is in place when the WeChat
        // app posts the code back.
        registerWechatReceiver();

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.social_error_wechat_not_installed);
            return;
        }

        // Asks WeChat for an auth code with the user-info scope; any exception from building or
        // sending the request ends in a failure toast instead of a crash.
        try {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "norrevex";
            wxApi.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.social_error_wechat_login_fail);
        }
    }

    /**
     * Builds a new bind dialog each call and stores its code input, agreement text and country
     * label in fields that the listeners read through this activity. The dialog is also kept in
     * verifyDialog after it is shown.
     */
    public final void showPhoneBindDialog(@StringRes int titleRes, boolean phoneOnly, ResultCallback callback) {
        BottomDialog dialog = DialogUtils2.createCenterDialog(this, R.layout.mt___dialog_phone_bind, false);
        ((TextView) dialog.findViewById(android.support.v4.R.id.title)).setText(titleRes);

        codeInput = (EditText) dialog.findViewById(R.id.input_code);
        agreementText = (TextView) dialog.findViewById(R.id.mt___agreement);
        Button okButton = (Button) dialog.findViewById(R.id.ok);

        View backButton = dialog.findViewById(R.id.close);
        backButton.setOnClickListener(new LoginDialogCloseListener(this, dialog));

        SpannableString agreement = new SpannableString(getResources().getString(R.string.login_wechat_agreement));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.mt___primary_text));
        // Colours characters 5 to 10 (the end index 11 is exclusive) of the agreement text, so the
        // string must be at least 11 characters long or setSpan throws IndexOutOfBoundsException.
        agreement.setSpan(span, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(agreement);

        // phoneOnly picks a plain text keyboard; otherwise the input is numeric.
        if (phoneOnly) {
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
            agreementText.setVisibility(View.GONE);
        } else {
            codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            codeInput.setMaxEms(11);
            agreementText.setVisibility(View.GONE);
        }

        countryCode = "+86";
        countryCodeView = (TextView) dialog.findViewById(R.id.label_country_code);
        countryCodeView.setOnClickListener(new CountryCodeClickListener2(this));

        View codeButton = dialog.findViewById(R.id.code_button);
        codeButton.setOnClickListener(new SendCodeClickListener(this));

        // The watcher is given the OK button, and the OK listener gets the caller's callback, so
        // both work on this dialog's views.
        codeInput.addTextChangedListener(new PhoneTextWatcher(this, okButton));

        okButton.setOnClickListener(new LoginClickListener(this, callback));

        if (!isFinishing()) {
            dialog.show();
        }

        verifyDialog = dialog;

        // The keyboard task runs 200 ms after the dialog is shown.
        codeInput.postDelayed(new ShowKeyboardTask(this), 200);
    }

    public final void unregisterWechatReceiver() {
        // Any exception from unregisterReceiver is swallowed, so destroy continues even if removal
        // fails.
        try {
            if (receiverRegistered) {
                unregisterReceiver(wechatCodeReceiver);
            }
        } catch (Exception e) {
        }
    }
}
