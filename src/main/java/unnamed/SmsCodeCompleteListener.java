/*
 * When the SMS code field is fully entered, stores the code on the activity. It then sends a
 * verification request through apiRequestNoLoading with the phone number, the code and the country
 * code.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;

public class SmsCodeCompleteListener implements SmsCodeView.OnInputCompleteListener {
    public final ClockCourseActivity activity;

    public SmsCodeCompleteListener(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputComplete(String result) {
        // The code is stored before the request is sent, so it is already set by the time a
        // response is handled.
        ClockCourseActivity.setCaptchaCode(activity, result);
        activity.apiRequestNoLoading(
                ApiManager.getInstance().verifySmsCode(
                        ClockCourseActivity.getPhoneNumber(activity),
                        result,
                        ClockCourseActivity.getCountryCode(activity)));
    }
}
