/*
 * Holds the view binding and LoginActivity it was made for. Each tap that the debouncing base
 * class lets through ends in a no-argument call to iconClose.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.LoginActivity;
import com.norrevex.android.user.ui.in.LoginActivity_ViewBinding;

/**
 * Butter Knife's click for LoginActivity.iconClose: rapid repeat taps are dropped.
 */
public class LoginIconCloseClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginIconCloseClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not passed on, so iconClose acts on its own state.
        activity.iconClose();
    }
}
