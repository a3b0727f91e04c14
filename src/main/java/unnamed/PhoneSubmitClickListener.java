/*
 * Submit handler for a phone number on WebViewActivityV2. It stores the trimmed input on the
 * activity, then either shows a toast for a number that fails the check or sends a checkRegister
 * request.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;

import com.norrevex.android.ui.WebViewActivityV2;

public class PhoneSubmitClickListener implements View.OnClickListener {
    public final WebViewActivityV2 activity;

    public PhoneSubmitClickListener(WebViewActivityV2 v) {
        this.activity = v;
    }

    @Override
    public void onClick(View v) {
        this.activity.phone2 = this.activity.phoneInput.getText().toString().trim();
        // Only the +86 code is checked with CommonUtils.isChinaMobileNumber; numbers with any
        // other country code go straight to the request.
        if ("+86".equals(this.activity.countryCode3) && !CommonUtils.isChinaMobileNumber(this.activity.phone2)) {
            ToastUtils.showToast(R.string.toast_phone_submit_click_listener);
        } else {
            this.activity.apiRequest(ApiManager.getInstance().checkRegister(this.activity.phone2, this.activity.countryCode3));
        }
    }
}
