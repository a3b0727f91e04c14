/*
 * On click, saves the trimmed phone input on the activity, validates it, and if it passes asks the
 * server whether it is registered. Both the check and the request read the saved value back from
 * the activity.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.model.R;

public class ClockCodeClickListener implements View.OnClickListener {

    public final ClockCourseActivity activity;

    public ClockCodeClickListener(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClockCourseActivity.setPhoneNumber(activity,ClockCourseActivity.getPhoneInput(activity).getText().toString().trim());
        //使用isChinaMobileNumber方法判断手机号码是否合法，合法返回true，反之返回false
        //使用ToastUtils类来提示用户
        if ("+86".equals(ClockCourseActivity.getCountryCode(activity)) && !CommonUtils.isChinaMobileNumber(ClockCourseActivity.getPhoneNumber(activity))) {
            // Only +86 numbers are checked locally. Numbers with any other country code go
            // straight to checkRegister, as do +86 numbers that pass isChinaMobileNumber.
            ToastUtils.showToast(R.string.validation_phone_fail);
        }
        else {
            activity.apiRequest(ApiManager.getInstance().checkRegister(ClockCourseActivity.getPhoneNumber(activity),ClockCourseActivity.getCountryCode(activity)));
        }
    }
}
