/*
 * Passes a tap on the change-password screen's bound view to the activity's clickOK via Butter
 * Knife's debouncing base class; the binding and activity are fixed at construction, and doClick
 * ignores which view was tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.ModifyPasswordActivity;
import com.norrevex.android.user.ui.ModifyPasswordActivity_ViewBinding;

/**
 * Butter Knife's click for ModifyPasswordActivity.clickOK: rapid repeat taps are dropped.
 */
public class PasswordOkClickListener extends DebouncingOnClickListener {
    public final ModifyPasswordActivity_ViewBinding binding;
    public final ModifyPasswordActivity activity;

    public PasswordOkClickListener(ModifyPasswordActivity_ViewBinding binding, ModifyPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOK();
    }
}
