/*
 * Calls the activity's clickOK on each accepted click. The debouncing base class drops further
 * clicks until its re-enable step has run on the main thread. The binding is only held.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.FindPasswordActivity;
import com.norrevex.android.user.ui.in.FindPasswordActivity_ViewBinding;

/**
 * Butter Knife's click for FindPasswordActivity.clickOK: rapid repeat taps are dropped.
 */
public class FindPasswordOkClickListener extends DebouncingOnClickListener {
    public final FindPasswordActivity_ViewBinding binding;
    public final FindPasswordActivity activity;

    public FindPasswordOkClickListener(FindPasswordActivity_ViewBinding binding, FindPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOK();
    }
}
