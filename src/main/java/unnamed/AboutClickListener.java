/*
 * Routes a debounced ButterKnife click to one of two screens. Each constructor fills exactly one
 * of the two activity fields and leaves the other null, and doClick uses that null check to pick
 * the target. The binding object is stored in a field but is not used when the tap is handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.AboutActivity;
import com.norrevex.android.user.ui.AboutActivity_ViewBinding;
import com.norrevex.android.user.ui.SettingActivity;
import com.norrevex.android.user.ui.SettingActivity_ViewBinding;

/**
 * Debounced click that passes the tap to AboutActivity.clickUserProtocol, or, bound on the
 * settings screen, to SettingActivity.about.
 */
public class AboutClickListener extends DebouncingOnClickListener {
    public final AboutActivity activity;
    public final Object binding;
    public final SettingActivity settingActivity;

    public AboutClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.settingActivity = null;
    }

    public AboutClickListener(SettingActivity_ViewBinding binding, SettingActivity settingActivity) {
        this.binding = binding;
        this.activity = null;
        this.settingActivity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // A listener made with the settings constructor has a null activity, so the tap falls
        // through to about(). Neither constructor leaves both fields null.
        if (activity != null) {
            activity.clickUserProtocol();
        } else {
            settingActivity.about();
        }
    }
}
