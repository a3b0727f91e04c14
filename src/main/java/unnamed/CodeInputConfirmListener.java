package unnamed;

import com.norrevex.android.R;
import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * OK of the phone dialog: a +86 number must look like a mainland mobile number; then the server is
 * asked whether the number is registered.
 */
public class CodeInputConfirmListener implements View.OnClickListener {
    public final SystemCourseActivity activity;

    public CodeInputConfirmListener(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.smsPhone = activity.codeInput.getText().toString().trim();
        if ("+86".equals(activity.countryCode) && !CommonUtils.isChinaMobileNumber(activity.smsPhone)) {
            ToastUtils.showToast(R.string.toast_phone_submit_click_listener);
        } else {
            activity.apiRequest(ApiManager.getInstance().checkRegister(activity.smsPhone, activity.countryCode));
        }
    }
}
