/*
 * Starts password recovery for a mobile number by handing it to the SMS code screen.
 * onActivityCreated reads the use code and WeChat data from the intent, then pre-fills the country
 * code and mobile. clickOK validates the number and forwards both extras to SMSCodeActivity under
 * request code 1920. onActivityResult passes success back to the caller, or just closes this
 * screen.
 */
package com.norrevex.android.user.ui.in;

import com.norrevex.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.norrevex.android.api.model.response.WeixinV2;

import unnamed.CommonUtils;
import unnamed.ToastUtils;

public class FindPasswordActivity extends BaseInActivity {

    /**
     * Taken unchanged from the caller's use extra, or 0 when absent; BindWithPasswordActivity
     * sends 3, so the SMS screen then receives 3.
     */
    public int useType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        useType = getIntent().getIntExtra("use", 0);
        // Read from the intent and forwarded in clickOK; null when the caller sent no weixin_data.
        weixinData = (WeixinV2) getIntent().getSerializableExtra("weixin_data");
        setContentLayout(R.layout.activity_find_password);
        addTextWatchers();

        mCloseBtn.setImageResource(R.drawable.ic_close_btn);
        mTitleText.setText("找回密码");
        mLabelLayout.setVisibility(View.GONE);
        mCountryCodeText.setText(countryCode);
        if (!CommonUtils.isEmpty((CharSequence) mobile)) {
            mMobileEdit.setText(mobile);
            mMobileEdit.setSelection(mMobileEdit.getText().length());
        }

        onMTPage("forget_password_page");
    }

    @OnClick(R.id.ok)
    public void clickOK() {
        String mobile = mMobileEdit.getText().toString().trim();

        // Empty number first, then the mainland format check only for +86; the first failure shows
        // a toast and returns.
        if (CommonUtils.isEmpty((CharSequence) mobile)) {
            ToastUtils.showToast(R.string.toast_base_sms_code);
            return;
        }
        if ("+86".equals(countryCode) && !CommonUtils.isChinaMobileNumber(mobile)) {
            ToastUtils.showToast(R.string.toast_modify_mobile);
            return;
        }

        Intent intent = new Intent(this, SMSCodeActivity.class);
        intent.putExtra("use", useType);
        intent.putExtra("weixin_data", weixinData);
        putLoginExtras(intent, mobile);
        startActivityForResult(intent, 1920);
        onMTEvent("forget_password_page_click_sending_code", "forget_password_page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1920) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (resultCode == SMSCodeActivity.RESULT_FINISH_PREVIOUS) {
                // On RESULT_FINISH_PREVIOUS this screen closes without setting a result, so its
                // caller receives the default RESULT_CANCELED.
                finish();
            }
        }
    }
}
