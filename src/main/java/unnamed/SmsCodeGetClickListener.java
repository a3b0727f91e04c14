/*
 * Binds the get-code button of the SMS code screens to the base activity. The debouncing base
 * calls doClick only for taps it lets through, and doClick forwards each of those to
 * clickGetSmsCode.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.BaseSmsCodeActivity;
import com.norrevex.android.user.ui.BaseSmsCodeActivity_ViewBinding;

/**
 * Butter Knife's click for BaseSmsCodeActivity.clickGetSmsCode: rapid repeat taps are dropped.
 */
public class SmsCodeGetClickListener extends DebouncingOnClickListener {
    public final BaseSmsCodeActivity_ViewBinding binding;
    public final BaseSmsCodeActivity activity;

    public SmsCodeGetClickListener(BaseSmsCodeActivity_ViewBinding binding, BaseSmsCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Dispatches through the base class, so a subclass's override of clickGetSmsCode is the
        // one that runs.
        activity.clickGetSmsCode();
    }
}
