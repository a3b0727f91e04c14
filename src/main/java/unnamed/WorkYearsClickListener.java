/*
 * Hands each click to the activity's clickWorkYears; Butter Knife's debouncing base decides which
 * clicks reach doClick, so this class only forwards them.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.BaseUserInfoActivity;
import com.norrevex.android.user.ui.BaseUserInfoActivity_ViewBinding;

/**
 * Butter Knife's click for BaseUserInfoActivity.clickWorkYears: rapid repeat taps are dropped.
 */
public class WorkYearsClickListener extends DebouncingOnClickListener {
    public final BaseUserInfoActivity_ViewBinding binding;
    public final BaseUserInfoActivity activity;

    public WorkYearsClickListener(BaseUserInfoActivity_ViewBinding binding, BaseUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the handler on the activity given at construction; the clicked view is not used.
        activity.clickWorkYears();
    }
}
