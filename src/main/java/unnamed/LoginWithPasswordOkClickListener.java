/*
 * Carries the binding and LoginWithPasswordActivity it was built for, and turns each tap that
 * passes the debouncing base class into a call to clickOK.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.LoginWithPasswordActivity;
import com.norrevex.android.user.ui.in.LoginWithPasswordActivity_ViewBinding;

/**
 * Butter Knife's click for LoginWithPasswordActivity.clickOK: rapid repeat taps are dropped.
 */
public class LoginWithPasswordOkClickListener extends DebouncingOnClickListener {
    public final LoginWithPasswordActivity_ViewBinding binding;
    public final LoginWithPasswordActivity activity;

    public LoginWithPasswordOkClickListener(LoginWithPasswordActivity_ViewBinding binding, LoginWithPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is not forwarded; clickOK reads whatever it needs from the activity itself.
        activity.clickOK();
    }
}
