/*
 * Carries the ModifyMobileActivity binding and activity, and converts every tap that survives
 * debouncing into a call to clickCountryCode.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.ModifyMobileActivity;
import com.norrevex.android.user.ui.ModifyMobileActivity_ViewBinding;

/**
 * Butter Knife's click for ModifyMobileActivity.clickCountryCode: rapid repeat taps are dropped.
 */
public class ModifyMobileCountryCodeClickListener extends DebouncingOnClickListener {
    public final ModifyMobileActivity_ViewBinding binding;
    public final ModifyMobileActivity activity;

    public ModifyMobileCountryCodeClickListener(ModifyMobileActivity_ViewBinding binding, ModifyMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife's debounce flag is common to every DebouncingOnClickListener, so a second
        // tap on any bound view before it resets never gets here.
        activity.clickCountryCode();
    }
}
