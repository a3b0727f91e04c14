package unnamed;

import android.view.View;

import com.norrevex.android.ui.WebViewActivityV2;

public class PhoneSubmitClickListener implements View.OnClickListener {
    public final WebViewActivityV2 activity;

    public PhoneSubmitClickListener(WebViewActivityV2 v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        WebViewActivityV2.setPhone(this.activity, WebViewActivityV2.getPhoneInput(this.activity).getText().toString().trim());
        if ("+86".equals(WebViewActivityV2.getCountryCode(this.activity)) && !CommonUtils.isChinaMobileNumber(WebViewActivityV2.getPhone(this.activity))) {
            ToastUtils.showToast(2131821097);
        } else {
            this.activity.apiRequest(ApiManager.getInstance().checkRegister(WebViewActivityV2.getPhone(this.activity), WebViewActivityV2.getCountryCode(this.activity)));
        }
    }
}
