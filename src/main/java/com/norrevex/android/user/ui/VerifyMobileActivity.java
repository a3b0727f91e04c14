/*
 * Verifies the user's mobile number by SMS code and, for action type 3, leads into account
 * log-off. onActivityCreated reads the type and two extras from the start intent, fills in the
 * country code from the stored user and, for type 3, shows the stored number locked and partly
 * masked. clickGetSmsCode requests a code for the stored user's mobile and disables its button
 * while a 60 second timer runs. For type 3, clickOK validates the number and code and builds the
 * confirm dialog whose listener gets both. onApiResultWithMessage handles the log-off reply, and
 * onDestroy stops the timer.
 */
package com.norrevex.android.user.ui;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

import unnamed.AccountManager;
import unnamed.ApiManager;
import unnamed.ConfirmDialog;
import unnamed.CommonUtils;
import unnamed.MobileInputWatcher;
import unnamed.SmsCountDownTimer;
import unnamed.ToastUtils;
import unnamed.UnregisterConfirmListener;
import unnamed.TextWatcherAdapter;

public class VerifyMobileActivity extends BaseActivity {
    /**
     * Request code for the country picker; onActivityResult matches on it.
     */
    public static final int SELECT_COUNTRY = 1;

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.current_mobile_text)
    public TextView mCurrentMobileText;

    @BindView(R.id.country_code_text)
    public TextView mCountryCodeText;

    @BindView(R.id.mobile)
    public EditText mMobileEdit;

    @BindView(R.id.get_sms_code)
    public TextView mGetSmsCodeButton;

    @BindView(R.id.sms_code_edit)
    public EditText mSmsCodeEdit;

    /**
     * Taken from the "type" extra and 0 when the extra is absent; only the value 3 changes
     * behaviour in this class.
     */
    public int actionType;
    public String verifyPassword;
    public String verifySmsCode;
    public ConfirmDialog confirmDialog;
    /**
     * Set to true once a code request has been sent.
     */
    public boolean smsSent;

    /**
     * Starts as "+86" and is replaced by the stored user's code with a "+" prefix or by the
     * picker's result; the mobile format check applies only while it equals "+86".
     */
    public String countryCode = "+86";
    public CountDownTimer countDownTimer;
    public String mobile;

    /**
     * Created with this activity and attached to mMobileEdit in onActivityCreated.
     */
    public TextWatcherAdapter mobileWatcher = new MobileInputWatcher(this);

    // Accessors used by the log-off request task.
    public static String getCountryCode(VerifyMobileActivity activity) {
        return activity.countryCode;
    }

    public static ConfirmDialog getConfirmDialog(VerifyMobileActivity activity) {
        return activity.confirmDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The layout is set first so the views bound from it exist before the fields below are
        // written.
        setContentLayout(R.layout.activity_verify_mobile);

        setToolbarTitle(R.string.verify_mobile_number_1);

        Intent startIntent = getIntent();

        actionType = startIntent.getIntExtra("type", 0);
        verifyPassword = startIntent.getStringExtra("verify_password");
        verifySmsCode = startIntent.getStringExtra("verify_sms_code");

        String code = getMTApp().user.countryCode;

        // When the stored code is empty the default "+86" stays and the label keeps its layout
        // text.
        if (!CommonUtils.isEmpty((CharSequence) code)) {
            countryCode = "+" + code;

            mCountryCodeText.setText(countryCode);
        }

        mMobileEdit.addTextChangedListener(mobileWatcher);

        // For type 3 the number is the account's own, so the field is shown but cannot be edited.
        if (actionType == 3) {
            mCurrentMobileText.setVisibility(View.GONE);
            mMobileEdit.setEnabled(false);

            String mobile = getMTApp().user.mobile;

            if (!CommonUtils.isEmpty((CharSequence) mobile)) {
                // Hide the middle digits of an 11-digit number
                if (mobile.length() == 11) {
                    // For example, 13812345678 becomes "138****5678": the first three characters,
                    // four stars, then everything from index 7 on.
                    mMobileEdit.setText(
                            mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
                } else {
                    mMobileEdit.setText(mobile);
                }
            }
        }
    }

    @OnClick(R.id.country_code_text)
    public void clickCountryCode() {
        Intent i = new Intent(this, SelectCountryActivity.class);

        startActivityForResult(i, SELECT_COUNTRY);
    }

    @OnClick(R.id.get_sms_code)
    public void clickGetSmsCode() {
        // The number comes from the stored user rather than from mMobileEdit, and it is trimmed
        // before the empty check.
        mobile = getMTApp().user.mobile.trim();

        if (CommonUtils.isEmpty((CharSequence) mobile)) {
            ToastUtils.showToast(R.string.user_please_input_mobile);

            return;
        }

        // The China format check runs only for "+86"; other country codes accept any non-empty
        // number.
        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(mobile)) {
            ToastUtils.showToast(R.string.auth_mobile_format_invalid);

            return;
        }

        apiRequestNoLoading(ApiManager.getInstance()
                .sendCaptcha(new SendSmsCodeV3Data(mobile, countryCode).sms()));

        // The button is disabled right after the request is queued; the timer runs for 60000 ms
        // with 1000 ms ticks, about 60 ticks in all.
        smsSent = true;
        mGetSmsCodeButton.setEnabled(false);
        countDownTimer = new SmsCountDownTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        // Repeats the two mobile checks from clickGetSmsCode, then requires a non-empty typed
        // code.
        String mobile = getMTApp().user.mobile.trim();

        if (CommonUtils.isEmpty((CharSequence) mobile)) {
            ToastUtils.showToast(R.string.user_please_input_mobile);

            return;
        }

        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(mobile)) {
            ToastUtils.showToast(R.string.auth_mobile_format_invalid);

            return;
        }

        String smsCode = mSmsCodeEdit.getText().toString().trim();

        if (CommonUtils.isEmpty((CharSequence) smsCode)) {
            ToastUtils.showToast(R.string.auth_please_input_sms_code);

            return;
        }

        // Only type 3 reaches the log-off confirmation; for other types a valid code leads to
        // nothing more here.
        if (actionType == 3) {
            confirmDialog = new ConfirmDialog(this, "是否确认注销账号？",
                    new UnregisterConfirmListener(this, mobile, smsCode));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to this request updates the code and its label, so a cancelled
        // picker keeps the previous code.
        if (requestCode == SELECT_COUNTRY && resultCode == RESULT_OK) {
            countryCode = data.getStringExtra("country_code");

            mCountryCodeText.setText(countryCode);
        }
    }

    @Override
    public void onDestroy() {
        // The timer stays null until the first code request, hence the check; cancelling stops its
        // ticks once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onApiResultWithMessage(String resultCode, String message, String apiMethod, Object result) {
        super.onApiResultWithMessage(resultCode, message, apiMethod, result);

        // Only the log-off reply is handled here; other API methods get only the base handling.
        if (apiMethod.equals("v6/user/log-off")) {
            // "1" means success; "1011", "1000" and "100" show the server's message; any other
            // code shows a fixed fallback text.
            if (TextUtils.equals(resultCode, "1")) {
                ToastUtils.showToast(R.string.logout_success_tip);

                // The keyboard is hidden using mMobileEdit's token before finish. The main screen
                // is started after the tab event and logoutUser.
                AccountManager.getInstance().logout();

                ((InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        mMobileEdit.getWindowToken(), 0);

                finish();

                // The tab event is posted after finish, and logoutUser runs before the main screen
                // is started with is_new_register_user set to false.
                EventBus.getDefault().post("change_tab_1");

                logoutUser();

                Intent toMain = new Intent(this, MainActivity.class);
                toMain.putExtra("is_new_register_user", false);

                startActivity(toMain);
            } else if (TextUtils.equals(resultCode, "1011")
                    || TextUtils.equals(resultCode, "1000")
                    || TextUtils.equals(resultCode, "100")) {
                ToastUtils.showToast(message);
            } else {
                ToastUtils.showToast("数据异常，请稍后重试");
            }
        }
    }
}
