/*
 * Forwards a tap to InputUserInfoActivity's clickComplete. DebouncingOnClickListener lets doClick
 * run only while its click gate is open, so a burst of quick taps completes once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.InputUserInfoActivity;
import com.norrevex.android.user.ui.InputUserInfoActivity_ViewBinding;

/**
 * Butter Knife's click for InputUserInfoActivity.clickComplete: rapid repeat taps are dropped.
 */
public class CompleteClickListener2 extends DebouncingOnClickListener {
    /**
     * Kept by the listener but unused; doClick only goes through the activity.
     */
    public final InputUserInfoActivity_ViewBinding binding;
    public final InputUserInfoActivity activity;

    public CompleteClickListener2(InputUserInfoActivity_ViewBinding binding, InputUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickComplete();
    }
}
