/*
 * Lets the user pick how to verify: the mobile option opens ModifyMobileActivity with type 1, and
 * the password option opens VerifyTypePasswordActivity. Either way this screen finishes, so going
 * back skips it.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

public class VerifyTypeActivity extends BaseActivity {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_verify_type);

        setToolbarTitle(R.string.verify_select_verify_type);
    }

    @OnClick(R.id.mobile)
    public void clickMobile() {
        Intent i = new Intent(this, ModifyMobileActivity.class);

        i.putExtra("type", 1);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.password_btn)
    public void clickPassword() {
        startActivity(new Intent(this, VerifyTypePasswordActivity.class));
        finish();
    }
}
