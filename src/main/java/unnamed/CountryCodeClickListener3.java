/*
 * Forwards a tap to VerifyMobileActivity's clickCountryCode. DebouncingOnClickListener calls
 * doClick only while its click gate is open, so a burst of taps opens the country choice once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.VerifyMobileActivity;
import com.norrevex.android.user.ui.VerifyMobileActivity_ViewBinding;

/**
 * Butter Knife's click for VerifyMobileActivity.clickCountryCode: rapid repeat taps are dropped.
 */
public class CountryCodeClickListener3 extends DebouncingOnClickListener {
    /**
     * Kept by the listener but unused; doClick only goes through the activity.
     */
    public final VerifyMobileActivity_ViewBinding binding;
    public final VerifyMobileActivity activity;

    public CountryCodeClickListener3(VerifyMobileActivity_ViewBinding binding, VerifyMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCountryCode();
    }
}
