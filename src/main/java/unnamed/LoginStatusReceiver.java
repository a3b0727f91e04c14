/*
 * Receiver tied to one StudyFragment. A login-success broadcast hides the fragment's not-logged-in
 * view, a logout-success broadcast shows it again, and other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.study.ui.StudyFragment;

public class LoginStatusReceiver extends BroadcastReceiver {
    public final StudyFragment fragment;

    public LoginStatusReceiver(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared against each constant rather than the other way round, so a null
        // action simply matches neither branch.
        String action = intent.getAction();
        if("com.norrevex.android.user_login_success".equals(action)) {
            this.fragment.notLoginView.setVisibility(View.GONE);
        } else if("com.norrevex.android.user_logout_success".equals(action)) {
            this.fragment.notLoginView.setVisibility(View.VISIBLE);
        }

    }
}
