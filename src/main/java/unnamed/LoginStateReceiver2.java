/*
 * Broadcast receiver bound to a WebViewFragment; onReceive compares the intent action with the
 * login-success and logout-success action strings.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.study.ui.WebViewFragment;

public class LoginStateReceiver2 extends BroadcastReceiver {
    public final WebViewFragment fragment;

    public LoginStateReceiver2(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction may return null; the checks call equals on the string literals, so a null
        // action simply matches neither branch.
        String action = intent.getAction();
        // login and logout broadcasts are matched but not acted on
        if ("com.norrevex.android.user_login_success".equals(action)) {
        } else if ("com.norrevex.android.user_logout_success".equals(action)) {
        }
    }
}
