/*
 * Keeps the generated view binding and the activity it was built for. Each tap that
 * DebouncingOnClickListener lets through reaches doClick, which calls the activity's clickPrivacy
 * with no arguments.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserInfoActivity;
import com.norrevex.android.user.ui.UserInfoActivity_ViewBinding;

/**
 * Butter Knife's click for UserInfoActivity.clickPrivacy: rapid repeat taps are dropped.
 */
public class PrivacyClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity_ViewBinding binding;
    public final UserInfoActivity activity;

    public PrivacyClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPrivacy();
    }
}
