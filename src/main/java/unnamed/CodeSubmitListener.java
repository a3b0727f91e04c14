/*
 * Click handler that reads the typed code, trims it, and sends a login request through ApiManager
 * using the activity's stored phone and country code.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;
import android.widget.EditText;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class CodeSubmitListener implements View.OnClickListener {
    public final SystemCourseActivity activity;
    public final EditText codeInput;

    public CodeSubmitListener(SystemCourseActivity activity, EditText codeInput) {
        this.activity = activity;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View v) {
        String code = codeInput.getText().toString().trim();
        // A code shorter than 6 characters after trimming is rejected with a toast and no request
        // is sent; for example, " 12345 " trims to 5 characters and stops here.
        if (code.length() < 6) {
            ToastUtils.showToast(R.string.modify_password_activity_toast_modify_password_5);
            return;
        }
        activity.apiRequest(ApiManager.getInstance().login(activity.smsPhone, code, activity.countryCode));
    }
}
