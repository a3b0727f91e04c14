/*
 * Runs the two-step flow for changing the account's mobile number, with the step chosen by the
 * "type" extra. In step 1 the current number is shown locked, and an SMS code is requested for it.
 * On OK, step 1 relaunches this same screen as step 2 and hands over the entered code as
 * "verify_sms_code". Step 2 takes a new number and its own SMS code, then sends both codes and the
 * intent's password to the update request. When that request's response arrives through
 * onValueSet, the new number is written into the in-memory user.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.MobileTextWatcher;
import unnamed.SmsCountDownTimer2;
import unnamed.TextWatcherAdapter;
import unnamed.ToastUtils;

public class ModifyMobileActivity extends BaseActivity
{
    /**
     * Defaults to "+86". onActivityCreated replaces it with "+" plus the user's stored code when
     * one exists, so a stored "1" becomes "+1". The country picker result replaces it again with
     * the returned value as is, without adding a "+".
     */
    public String countryCode = "+86";
    
    /**
     * Read from the "type" extra and 0 when that extra is absent. With 0, onActivityCreated runs
     * neither branch's setup and clickOK sends no request.
     */
    public int type;  // 1, 验证原手机号 2, 修改当前手机号
    
    /**
     * Taken from the "verify_password" extra and only passed on, unchanged, to the update request
     * in step 2; it is null when the extra is absent.
     */
    public String verifyPassword;
    
    /**
     * Taken from the "verify_sms_code" extra. That extra is set only when step 1 relaunches this
     * screen, so it carries the code that verified the old number into the step-2 update request.
     */
    public String verifySmsCode;
    
    @BindView(R.id.current_mobile_text)
    public TextView mCurrentMobileText;
    @BindView(R.id.country_code_text)
    public TextView mCountryCodeText;
    @BindView(R.id.mobile_edit)
    public EditText mMobileEdit;
    @BindView(R.id.get_sms_code_button)
    public TextView mGetSmsCodeButton;
    @BindView(R.id.sms_code_edit)
    public EditText mSmsCodeEdit;
    
    /**
     * Kept so onDestroy can cancel a countdown that is still running; it stays null until a code
     * is requested.
     */
    public CountDownTimer smsCountDownTimer;
    
    /**
     * Set to true as soon as a code request is sent and never reset in this class.
     */
    public boolean smsCodeSent;
    
    /**
     * Captured from the edit field when a code is requested. onValueSet later stores this value,
     * rather than the field's text at OK time, as the user's mobile and username.
     */
    public String newMobile;

    public TextWatcherAdapter mobileTextWatcher = new MobileTextWatcher(ModifyMobileActivity.this);
    
    /**
     * These static accessors expose the SMS state and new number to code outside the class;
     * setNewMobile returns the value it stored.
     */
    public static boolean isSmsCodeSent(ModifyMobileActivity activity)
    {
        return activity.smsCodeSent;
    }
    
    public static String getNewMobile(ModifyMobileActivity activity)
    {
        return activity.newMobile;
    }
    
    public static String setNewMobile(ModifyMobileActivity activity, String mobile)
    {
        activity.newMobile = mobile;
        return mobile;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        setContentLayout(R.layout.activity_modify_mobile);
        setToolbarTitle(R.string.title_modify_mobile);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        verifyPassword = intent.getStringExtra("verify_password");
        verifySmsCode = intent.getStringExtra("verify_sms_code");
        
        // The stored code is used only when non-empty; otherwise the "+86" default stays and the
        // label keeps its layout text.
        String countryCode2 = getMTApp().user.countryCode;
        if (!CommonUtils.isEmpty(countryCode2))
        {
            countryCode = "+" + countryCode2;
            mCountryCodeText.setText(countryCode);
        }
        
        // The watcher is attached before the type branch, so the setText in step 1 already passes
        // through it.
        mMobileEdit.addTextChangedListener(mobileTextWatcher);
        
        // In step 1 the number being verified is the account's current one, so it is filled in and
        // locked, and the separate label is hidden.
        if (type == 1)
        {
            mCurrentMobileText.setVisibility(View.GONE);
            mMobileEdit.setEnabled(false);
            mMobileEdit.setText(getMTApp().user.mobile);
        }
        else if (type == 2)
        {
            mCurrentMobileText.setVisibility(View.VISIBLE);
            String mobile = getMTApp().user.mobile;
            if (!CommonUtils.isEmpty(mobile))
            {
                mCurrentMobileText.setText(getString(R.string.text_modify_mobile, mobile));
            }
        }
    }
    
    @OnClick(R.id.country_code_text)
    public void clickCountryCode()
    {
        // Request code 1 is the value onActivityResult checks for before it reads "country_code".
        startActivityForResult(new Intent(this, SelectCountryActivity.class), 1);
    }
    
    @OnClick(R.id.get_sms_code_button)
    public void clickGetSmsCode()
    {
        // Trimmed, so spaces typed around the number do not reach the format check or the request.
        newMobile = mMobileEdit.getText().toString().trim();
        
        if (CommonUtils.isEmpty(newMobile))
        {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }
        
        // 中国的手机号需要验证格式
        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(newMobile))
        {
            ToastUtils.showToast(R.string.toast_modify_mobile);
            return;
        }
        
        SendSmsCodeV3Data data = new SendSmsCodeV3Data(newMobile, countryCode);
        // The request runs without a loading indicator. The flag, the disabled button and the
        // countdown below are set immediately and do not wait for the server's answer.
        apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(data.sms()));

        smsCodeSent = true;
        mGetSmsCodeButton.setEnabled(false);
        // 60 * 1000 ms in total with a 1000 ms tick gives 60 one-second ticks. Nothing in this
        // class re-enables the button.
        smsCountDownTimer = new SmsCountDownTimer2(this, 60 * 1000L, 1000L);
        smsCountDownTimer.start();
    }
    
    @OnClick(R.id.ok)
    public void clickOK()
    {
        String mobile = mMobileEdit.getText().toString().trim();
        
        if (CommonUtils.isEmpty(mobile))
        {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }
        
        // OK repeats the get-code checks on the field's current text, because the number may have
        // been edited after the code was sent.
        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(mobile))
        {
            ToastUtils.showToast(R.string.toast_modify_mobile);
            return;
        }
        
        String smsCode = mSmsCodeEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(smsCode))
        {
            ToastUtils.showToast(R.string.base_sms_code_activity_toast_base_sms_code_4);
            return;
        }
        
        // Step 1 makes no request of its own. It starts a step-2 screen that carries the code just
        // entered, then finishes so that Back does not return to step 1.
        if (type == 1)
        {
            Intent intent = new Intent(this, ModifyMobileActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("verify_sms_code", smsCode);
            startActivity(intent);
            finish();
        }
        else if (type == 2)
        {
            // The update request carries the country code, the new number and its code, the code
            // from step 1, and the password from the intent.
            apiRequest(ApiManager.getInstance().updateMobile(getEncryptUserId(), countryCode, mobile, smsCode, verifySmsCode, verifyPassword));
        }
    }
    
    @Override
    public void onValueSet(String requestUrl, Object response)
    {
        super.onValueSet(requestUrl, response);
        // Only the mobile update response is handled. The new number replaces both mobile and
        // username on the in-memory user before the screen closes.
        if (requestUrl.equals("v4/user/mobile/update"))
        {
            getMTApp().user.mobile = newMobile;
            getMTApp().user.username = newMobile;
            ToastUtils.showToast(R.string.modify_mobile_activity_toast_modify_mobile);
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        // The CountDownTimer is cancelled and dropped before super.onDestroy so its ticks stop
        // once the screen is gone.
        if (smsCountDownTimer != null)
        {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current country code unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            countryCode = data.getStringExtra("country_code");
            mCountryCodeText.setText(countryCode);
        }
    }
}
