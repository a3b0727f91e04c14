/*
 * Click handler that checks a typed password. If it is long enough, it sends a login request built
 * from it and the activity's phone number and country code.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;
import android.widget.EditText;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class InputSubmitClickListener implements View.OnClickListener {

    public final ClockCourseActivity activity;

    public final EditText inputText;

    public InputSubmitClickListener(ClockCourseActivity activity, EditText inputText) {
        this.activity = activity;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means surrounding spaces don't count: " abc12 " becomes "abc12", which
        // has length 5, so a toast is shown and no request is sent.
        String password = inputText.getText().toString().trim();
        if (password.length() < 6) {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_5);
            return;
        }
        activity.apiRequest(ApiManager.getInstance().login(ClockCourseActivity.getPhoneNumber(activity), password, ClockCourseActivity.getCountryCode(activity)));
    }
}
