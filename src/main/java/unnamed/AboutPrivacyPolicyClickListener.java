/*
 * Routes a tap on the About screen to AboutActivity.clickPrivacyPolicy. The inherited
 * DebouncingOnClickListener calls doClick only for taps that do not follow too closely on an
 * earlier one, so only doClick is overridden.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.AboutActivity;
import com.norrevex.android.user.ui.AboutActivity_ViewBinding;

/**
 * Debounced click that passes the tap to AboutActivity.clickPrivacyPolicy.
 */
public class AboutPrivacyPolicyClickListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutPrivacyPolicyClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPrivacyPolicy();
    }
}
