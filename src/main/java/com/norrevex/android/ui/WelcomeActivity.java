package com.norrevex.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrevex.android.R;
import com.norrevex.android.user.ui.RegisterActivity;
import com.norrevex.android.user.ui.in.BaseInActivity;
import com.norrevex.android.user.ui.in.LoginWithPasswordActivity;

import unnamed.ApiManager;

/**
 * The older landing screen for a visitor: register, log in with the account's password, or log in
 * with WeChat. A finished registration logs in at once with the number and password it returns.
 * Once logged in, the main screen opens and this one closes.
 */
public class WelcomeActivity extends BaseInActivity {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_welcome);
        initWechatApi();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    public void clickRegister() {
        startActivityForResult(new Intent(this, RegisterActivity.class), 1930);
    }

    public void clickAccountLogin() {
        startActivityForResult(new Intent(this, LoginWithPasswordActivity.class), 1921);
    }

    public void clickWechatLogin() {
        sendWechatAuth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1930) {
            apiRequest(ApiManager.getInstance().login(data.getStringExtra("mobile"), data.getStringExtra("password"), countryCode));
        } else if (requestCode == 1921) {
            onLoginComplete();
            finish();
        }
    }

    @Override
    public void onValueSet(String path, Object data) {
        super.onValueSet(path, data);
        // The login answers with the encrypted user id; the base class finishes the login on the
        // user info.
        if (path.equals("/v4/user/login")) {
            requestUserInfo((String) data);
        }
    }

    @Override
    public void onLoginComplete() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onDestroy() {
        unregisterWechatReceiver();
        super.onDestroy();
    }
}
