/*
 * Keeps the password-login binding and activity, and sends each debounced tap to
 * LoginWithPasswordActivity.clickForgetPassword without arguments.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.LoginWithPasswordActivity;
import com.norrevex.android.user.ui.in.LoginWithPasswordActivity_ViewBinding;

/**
 * Butter Knife's click for LoginWithPasswordActivity.clickForgetPassword: rapid repeat taps are dropped.
 */
public class LoginWithPasswordForgetClickListener extends DebouncingOnClickListener {
    public final LoginWithPasswordActivity_ViewBinding binding;
    public final LoginWithPasswordActivity activity;

    public LoginWithPasswordForgetClickListener(LoginWithPasswordActivity_ViewBinding binding, LoginWithPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife's debounce flag is common to every DebouncingOnClickListener, so a second
        // tap anywhere before it resets never reaches this call.
        activity.clickForgetPassword();
    }
}
