/*
 * Stores the completed code in activity.captchaCode, then sends verifySmsCode with the activity's
 * smsPhone, that code and countryCode through apiRequestNoLoading.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;

/**
 * 填入短信验证码后，自动请求服务器
 */
public class SmsCodeSubmitListener implements SmsCodeView.OnInputCompleteListener{
    public final SystemCourseActivity activity;

    public SmsCodeSubmitListener(SystemCourseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInputComplete(String sms) {
        activity.captchaCode = sms;
        activity.apiRequestNoLoading(ApiManager.getInstance().verifySmsCode(
                activity.smsPhone, sms, activity.countryCode));
    }
}
