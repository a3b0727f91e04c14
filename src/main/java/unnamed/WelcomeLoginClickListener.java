/*
 * Routes the welcome screen's account-login click to WelcomeActivity.clickAccountLogin through
 * Butter Knife's DebouncingOnClickListener, which ignores further taps until the main thread
 * re-enables clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.ui.WelcomeActivity;
import com.norrevex.android.ui.WelcomeActivity_ViewBinding;

public class WelcomeLoginClickListener extends DebouncingOnClickListener {
    public final WelcomeActivity_ViewBinding binding;
    public final WelcomeActivity activity;

    public WelcomeLoginClickListener(WelcomeActivity_ViewBinding binding, WelcomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickAccountLogin();
    }
}
