/*
 * Holds the security screen's binding and activity, and sends each debounced tap on to
 * SecurityActivity.clickModifyMobile without arguments.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SecurityActivity;
import com.norrevex.android.user.ui.SecurityActivity_ViewBinding;

/**
 * Butter Knife's click for SecurityActivity.clickModifyMobile: rapid repeat taps are dropped.
 */
public class ModifyMobileClickListener extends DebouncingOnClickListener {
    public final SecurityActivity_ViewBinding binding;
    public final SecurityActivity activity;

    public ModifyMobileClickListener(SecurityActivity_ViewBinding binding, SecurityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Which view raised the click is not passed on, so clickModifyMobile behaves the same for
        // any view it is bound to.
        activity.clickModifyMobile();
    }
}
