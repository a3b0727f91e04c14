/*
 * Routes a tap on the forgot-password view to BindWithPasswordActivity.clickForgetPassword, and
 * the Butter Knife debouncing base class decides whether a tap reaches doClick at all.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.BindWithPasswordActivity;
import com.norrevex.android.user.ui.in.BindWithPasswordActivity_ViewBinding;

/**
 * Butter Knife's click for BindWithPasswordActivity.clickForgetPassword: rapid repeat taps are dropped.
 */
public class ForgetPasswordClickListener extends DebouncingOnClickListener {
    public final BindWithPasswordActivity_ViewBinding binding;
    public final BindWithPasswordActivity activity;

    public ForgetPasswordClickListener(BindWithPasswordActivity_ViewBinding binding, BindWithPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base calls this only for taps it lets through; the view argument is ignored
     * and the stored activity gets the call.
     */
    @Override
    public void doClick(View view) {
        activity.clickForgetPassword();
    }
}
