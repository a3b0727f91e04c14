/*
 * Forwards a tap on its view to the PlaySettingActivity given at construction. What the Wi-Fi
 * setting does is up to that activity's wifi method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.PlaySettingActivity;
import com.norrevex.android.user.ui.PlaySettingActivity_ViewBinding;

/**
 * Debounced click that passes the tap to PlaySettingActivity.wifi.
 */
public class WifiClickListener extends DebouncingOnClickListener {
    public final PlaySettingActivity_ViewBinding binding;
    public final PlaySettingActivity activity;

    public WifiClickListener(PlaySettingActivity_ViewBinding binding, PlaySettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base calls doClick from its onClick once it accepts a tap. Overriding onClick
     * instead would skip that filtering.
     */
    @Override
    public void doClick(View view) {
        activity.wifi();
    }
}
