/*
 * Broadcast receiver tied to a course category fragment. It reloads the fragment's categories in
 * response to the app's user-state broadcasts.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.study.ui.CourseCategoryFragment;

public class LoginStateReceiver extends BroadcastReceiver {
    public final CourseCategoryFragment fragment;

    public LoginStateReceiver(CourseCategoryFragment courseCategoryFragment) {
        this.fragment = courseCategoryFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The first test is implied by the second, so only the logout-success action reloads. A
        // login-success broadcast changes nothing.
        if (!"com.norrevex.android.user_login_success".equals(action) && "com.norrevex.android.user_logout_success".equals(action)) {
            CourseCategoryFragment.reloadCategories(this.fragment);
        }
    }
}
