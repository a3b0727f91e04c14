/*
 * Forwards a click to CheckInActivity.clickRule through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks before doClick runs; the binding reference is stored but not
 * used here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.CheckInActivity;
import com.norrevex.android.course.ui.CheckInActivity_ViewBinding;

public class CheckInRuleClickListener extends DebouncingOnClickListener{
    public final CheckInActivity_ViewBinding binding;
    public final CheckInActivity activity;

    public CheckInRuleClickListener(CheckInActivity_ViewBinding binding, CheckInActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickRule();
    }
}
