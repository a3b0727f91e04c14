/*
 * Forwards a tap to BaseInActivity's clickCountryCode. DebouncingOnClickListener runs doClick only
 * while its click gate is open, so rapid taps open the choice once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.BaseInActivity;
import com.norrevex.android.user.ui.in.BaseInActivity_ViewBinding;

/**
 * Butter Knife's click for BaseInActivity.clickCountryCode: rapid repeat taps are dropped.
 */
public class CountryCodeClickListener extends DebouncingOnClickListener {
    /**
     * Kept by the listener but unused; doClick only goes through the activity.
     */
    public final BaseInActivity_ViewBinding binding;
    public final BaseInActivity activity;

    public CountryCodeClickListener(BaseInActivity_ViewBinding binding, BaseInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCountryCode();
    }
}
