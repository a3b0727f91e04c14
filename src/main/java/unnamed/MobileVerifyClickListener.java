/*
 * Stores the VerifyTypeActivity binding and activity, and turns each click let through by the
 * debouncing base class into a call to clickMobile.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.VerifyTypeActivity;
import com.norrevex.android.user.ui.VerifyTypeActivity_ViewBinding;

/**
 * Butter Knife's click for VerifyTypeActivity.clickMobile: rapid repeat taps are dropped.
 */
public class MobileVerifyClickListener extends DebouncingOnClickListener {
    public final VerifyTypeActivity_ViewBinding binding;
    public final VerifyTypeActivity activity;

    public MobileVerifyClickListener(VerifyTypeActivity_ViewBinding binding, VerifyTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class's debounce flag is shared by all debouncing listeners, so a
        // near-simultaneous tap elsewhere is dropped too.
        activity.clickMobile();
    }
}
