/*
 * Account-closing screen that shows the current account's mobile number. The verify button opens
 * VerifyMobileActivity with type 3 and finishes this screen.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.ui.base.BaseActivity;

import unnamed.AccountManager;
import unnamed.CommonUtils;

public class LogOffActivity extends BaseActivity {
    @BindView(R.id.current_mobile)
    public TextView mCurrentMobileText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_account_off);
        UserV3 u = getMTApp().user;
        String mobile = u.mobile;

        if(! CommonUtils.isEmpty(mobile)) {
            // An 11-character number is masked in the middle, so 12345678901 shows as 123****8901.
            // Other lengths are shown in full after the same prefix, and an empty number leaves
            // the text unset.
            if(mobile.length() == 11) {
                mCurrentMobileText.setText("\u6ce8\u9500\u8d26\u53f7\uff1a" + mobile.substring(0, 3)
                    + "****" + mobile.substring(7, mobile.length()));
            } else {
                mCurrentMobileText.setText("\u6ce8\u9500\u8d26\u53f7\uff1a" + mobile);
            }
        }

        setToolbarTitle(R.string.string_account_off);

        AccountManager.getInstance().register(this);
    }

    @OnClick(R.id.verify)
    public void verifyAccount() {
        Intent intent = new Intent(this, VerifyMobileActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
        // Finishing here means going back from verification does not return to this screen.
        finish();
    }
}
