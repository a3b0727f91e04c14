package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SettingActivity;
import com.norrevex.android.user.ui.SettingActivity_ViewBinding;
import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

/**
 * Butter Knife click binding of an account security entry: forwards to the handler of the screen
 * it was bound for (the My tab's clickSafeLayout, or the settings screen's safe).
 */
public class SafeClickListener extends DebouncingOnClickListener {
    public final Object binding;
    public final UserFragment fragment;
    public final SettingActivity activity;

    public SafeClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        this.activity = null;
    }

    public SafeClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        if (fragment != null) {
            fragment.clickSafeLayout();
        } else {
            activity.safe();
        }
    }
}
