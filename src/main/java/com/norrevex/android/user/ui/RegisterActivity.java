/*
 * Builds the registration screen on the shared SMS-code base screen. It overrides the base's hooks
 * to supply a registration SMS request and a register call. On a register response through
 * onValueSet, it returns the submitted mobile and password to the caller as the result and closes.
 * A user-protocol link opens a web page.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.norrevex.android.api.model.request.SendSmsCodeData;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.WebViewActivity;

import unnamed.ApiManager;

public class RegisterActivity extends BaseSmsCodeActivity
{
    /**
     * The mobile and password are kept from submitRegistration, because the result intent built in
     * onValueSet needs them after the request returns.
     */
    public String mobile2;
    
    public String password;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // The base setup runs first, so the submit button and bottom label it provides exist
        // before this screen changes them.
        super.onActivityCreated(savedInstanceState);
        
        smsMessageResId = R.string.register_sms_message_res_id;
        setToolbarTitle(R.string.title_register);
        mSubmitButton.setText(R.string.title_register);
        mBottomLabel.setVisibility(View.VISIBLE);
    }
    
    @Override
    public SendSmsCodeData buildSmsCodeRequest(String mobile, String usage)
    {
        // This hook only builds the data object; this class never calls it itself.
        return new SendSmsCodeData().createRegisterData(mobile, usage);
    }

    @Override
    public void submitRegistration(String mobile, String password)
    {
        mobile2 = mobile;
        this.password = password;
        // The values are stored before the request is sent, so they are already set when the
        // response arrives.
        apiRequest(ApiManager.getInstance().registerUser(mobile, password));
    }
    
    @OnClick(R.id.user_protocol)
    public void clickUserProtocol()
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.text_register));
        intent.putExtra("web_url", "http://203.0.113.10/licence.html");
        startActivity(intent);
    }

    @Override
    public void onValueSet(String requestUrl, Object response)
    {
        super.onValueSet(requestUrl, response);
        // The caller receives the "mobile" and "password" extras with RESULT_OK, along with the
        // values this screen submitted.
        if (requestUrl.equals("/app/user"))
        {
            Intent intent = new Intent();
            intent.putExtra("mobile", mobile2);
            intent.putExtra("password", password);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    @Override
    public void onIntValueSet(String requestUrl, int error)
    {
        super.onIntValueSet(requestUrl, error);
        if (requestUrl.equals("/app/user"))
        {
            // After the register request's int callback, the submit button is enabled again so the
            // user can retry.
            mSubmitButton.setEnabled(true);
        }
    }
}
