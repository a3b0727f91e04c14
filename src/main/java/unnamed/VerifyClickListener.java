/*
 * Forwards a tap on its view to the LogOffActivity given at construction. What the account check
 * does is up to that activity's verifyAccount.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.LogOffActivity;
import com.norrevex.android.user.ui.LogOffActivity_ViewBinding;

/**
 * Butter Knife's click for LogOffActivity.verifyAccount: rapid repeat taps are dropped.
 */
public class VerifyClickListener extends DebouncingOnClickListener {
    public final LogOffActivity_ViewBinding binding;
    public final LogOffActivity activity;

    public VerifyClickListener(LogOffActivity_ViewBinding binding, LogOffActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base calls doClick only for a tap it accepts. Logic placed here runs at most
     * once per accepted tap.
     */
    @Override
    public void doClick(View view) {
        activity.verifyAccount();
    }
}
