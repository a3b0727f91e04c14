/*
 * Hands a tap on the set-password screen's bound view to the activity's clickOK by way of Butter
 * Knife's debouncing base class, whose onClick invokes doClick only while clicks are enabled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.SetPasswordActivity;
import com.norrevex.android.user.ui.in.SetPasswordActivity_ViewBinding;

/**
 * Butter Knife's click for SetPasswordActivity.clickOK: rapid repeat taps are dropped.
 */
public class OkClickListener extends DebouncingOnClickListener {
    public final SetPasswordActivity_ViewBinding binding;
    public final SetPasswordActivity activity;

    public OkClickListener(SetPasswordActivity_ViewBinding binding, SetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOK();
    }
}
