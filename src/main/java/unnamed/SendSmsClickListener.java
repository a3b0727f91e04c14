/*
 * Click handler that requests an SMS verification code for the activity's phone number and country
 * code, without a loading indicator, and then starts the resend countdown.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class SendSmsClickListener implements View.OnClickListener {
    public final SystemCourseActivity activity;

    public SendSmsClickListener(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(new SendSmsCodeV3Data(activity.smsPhone,
                activity.countryCode).sms()));
        // Called unconditionally once the request call returns, whatever the request's outcome.
        activity.startCountdown();
    }
}
