/*
 * A debounced click listener that calls the settings activity's video method for each click the
 * butterknife base class lets through; doClick uses only the activity, not the binding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SettingActivity;
import com.norrevex.android.user.ui.SettingActivity_ViewBinding;

public class SettingVideoClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingVideoClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.video();
    }
}
