/*
 * Click listener that requests an SMS code for the phone number and country code entered in the
 * clock course screen, then starts its resend countdown.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.course.ui.ClockCourseActivity;

public class SmsCodeClickListener2 implements View.OnClickListener {
    public final ClockCourseActivity activity;

    public SmsCodeClickListener2(ClockCourseActivity clockCourseActivity) {
        this.activity = clockCourseActivity;
    }

    public void onClick(View view) {
        // The request goes through the activity's no-loading path, so no loading indicator is
        // shown while it runs.
        this.activity.apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(new SendSmsCodeV3Data(ClockCourseActivity.getPhoneNumber(this.activity), ClockCourseActivity.getCountryCode(this.activity)).sms()));
        // The countdown starts right after the request is queued, without waiting for the server's
        // answer.
        ClockCourseActivity.accessStartCountdown(this.activity);
    }
}
