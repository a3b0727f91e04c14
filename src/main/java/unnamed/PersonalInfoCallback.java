/*
 * Handles an option chosen on the personal info screen, after first copying a personalInfo value
 * to the clipboard.
 */
package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.PersonalInfoActivity;

public class PersonalInfoCallback implements ChoiceCallback {
    public final PersonalInfoActivity activity;

    public PersonalInfoCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionChosen(int index, String label) {
        // The copy happens for every index; 0 then only toasts, 1 tries to open settings and
        // toasts a different message if that throws, and any other index does nothing more.
        NetworkUtils2.copyToClipboard(activity, activity.personalInfo.wechat);
        if (index == 0) {
            ToastUtils.showToast(R.string.toast_js_bridge_handler);
        } else if (index == 1) {
            try {
                NetworkUtils2.openSettings(activity);
            } catch (Exception e) {
                ToastUtils.showToast(R.string.security_activity_toast_security_4);
            }
        }
    }
}
