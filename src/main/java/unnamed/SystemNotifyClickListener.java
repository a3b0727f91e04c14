/*
 * Connects a settings-screen view, through its generated binding, to SettingActivity.systemNotify,
 * holding both the binding and the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SettingActivity;
import com.norrevex.android.user.ui.SettingActivity_ViewBinding;

/**
 * Debounced click that passes the tap to SettingActivity.systemNotify.
 */
public class SystemNotifyClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SystemNotifyClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat taps made before the next main-thread pass are dropped by the debouncing
        // base class, so systemNotify runs once per burst.
        activity.systemNotify();
    }
}
