/*
 * Binds the city row of BaseUserInfoActivity to clickCity through Butter Knife's debouncing base,
 * which calls doClick only for the taps it lets through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.BaseUserInfoActivity;
import com.norrevex.android.user.ui.BaseUserInfoActivity_ViewBinding;

/**
 * Butter Knife's click for BaseUserInfoActivity.clickCity: rapid repeat taps are dropped.
 */
public class CityClickListener extends DebouncingOnClickListener {
    public final BaseUserInfoActivity_ViewBinding binding;
    public final BaseUserInfoActivity activity;

    public CityClickListener(BaseUserInfoActivity_ViewBinding binding, BaseUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is dropped, because clickCity takes no arguments.
        activity.clickCity();
    }
}
