/*
 * Asks the user to bind a mobile number, with the option of a password screen, and passes a
 * successful result back to whoever started it. onActivityCreated reads the bind_mobile_for_mail
 * flag. That flag then decides which use code goes to SMSCodeActivity, whether the close button
 * and password link are hidden, and whether going back exits the app or only closes this screen.
 * clickOK validates the number and starts the SMS screen with request code 1920, while
 * clickUsePassword starts BindWithPasswordActivity with 1921. onActivityResult finishes with
 * RESULT_OK when either screen reports success.
 */
package com.norrevex.android.user.ui.in;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import unnamed.CommonUtils;
import unnamed.NetworkUtils2;
import unnamed.ToastUtils;

public class BindActivity extends BaseInActivity {

    /**
     * True only when the intent carries bind_mobile_for_mail as true; false is the default read in
     * onActivityCreated.
     */
    public boolean bindMobileForMail;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindMobileForMail = getIntent().getBooleanExtra("bind_mobile_for_mail", false);
        setContentLayout(R.layout.activity_bind);
        addTextWatchers();

        mCloseBtn.setImageResource(R.drawable.ic_close_btn);
        mTitleText.setText("请绑定手机号");
        mLabelImage.setVisibility(View.GONE);
        mLabelText.setText("抱歉！因系统升级不再支持邮箱登录");
        mLabelText.setTextColor(getResources().getColor(R.color.color_base_sms_code));

        findViewById(R.id.bind_view).setVisibility(View.INVISIBLE);
        // In mail-binding mode the close button is hidden and disabled and the password link is
        // hidden, leaving the SMS code path as the only option on screen.
        if (bindMobileForMail) {
            mCloseBtn.setVisibility(View.INVISIBLE);
            mCloseBtn.setEnabled(false);
            mLabelLayout.setVisibility(View.GONE);
            findViewById(R.id.usePassword).setVisibility(View.INVISIBLE);
        }

        onMTPage("bind_phone_page");
    }

    /**
     * Routes the close view to the same logic as the back key.
     */
    @Override
    public void clickClose() {
        onBackPressed();
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        onMTEvent("bind_phone_page_click_sending_code", "bind_phone_page");
        // Checks run in order: empty number, then a mainland format check only when the country
        // code is +86, then connectivity. The first failure shows a toast and returns; for
        // example, with country code +1 any non-empty number passes the format step.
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

        this.mobile = mobile;

        Intent intent = new Intent(this, SMSCodeActivity.class);
        // The use extra sent to SMSCodeActivity is 5 in mail-binding mode and 4 otherwise.
        if (bindMobileForMail) {
            intent.putExtra("use", 5);
        } else {
            intent.putExtra("use", 4);
        }
        intent.putExtra("weixin_data", weixinData);
        intent.putExtra("need_check", true);
        putLoginExtras(intent, mobile);
        startActivityForResult(intent, 1920);
    }

    @OnClick(R.id.usePassword)
    public void clickUsePassword() {
        String mobile = mMobileEdit.getText().toString().trim();

        Intent intent = new Intent(this, BindWithPasswordActivity.class);
        intent.putExtra("weixin_data", weixinData);
        putLoginExtras(intent, mobile);
        startActivityForResult(intent, 1921);

        onMTEvent("bind_phone_page_click_password_login", "bind_phone_page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1920 is the SMS screen and 1921 the password screen; success from either ends this
        // screen with RESULT_OK. From the SMS screen, RESULT_MOBILE_ALREADY_BIND opens the bind
        // dialog instead.
        if (requestCode == 1920) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (resultCode == SMSCodeActivity.RESULT_MOBILE_ALREADY_BIND) {
                // RESULT_MOBILE_ALREADY_BIND from the SMS screen must carry the code extra, which feeds the bind
                // dialog.
                showBindDialog(this, data.getStringExtra("code"), null);
            }
        } else if (requestCode == 1921) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In mail-binding mode, back exits the whole app through getMTApp().exitApp(); otherwise
        // it shows a toast and finishes without setting a result.
        if (bindMobileForMail) {
            getMTApp().exitApp();
        } else {
            ToastUtils.showToast("绑定手机号才可听课哦~");
            finish();
        }
    }
}
