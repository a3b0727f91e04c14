/*
 * Connects a tap on a BindActivity view to the activity's clickUsePassword method; the view
 * binding creates it with the binding and the activity, and only the activity is used when a click
 * arrives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.BindActivity;
import com.norrevex.android.user.ui.in.BindActivity_ViewBinding;

/**
 * Butter Knife's click for BindActivity.clickUsePassword: rapid repeat taps are dropped.
 */
public class BindUsePasswordClickListener extends DebouncingOnClickListener {
    public final BindActivity_ViewBinding binding;
    public final BindActivity activity;

    public BindUsePasswordClickListener(BindActivity_ViewBinding binding, BindActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not passed on, because clickUsePassword takes no arguments.
        activity.clickUsePassword();
    }
}
