/*
 * Debounced click listener for the check-in screen's withdraw control; each accepted click calls
 * clickApplyWithdraw on the activity. The ButterKnife debouncing base drops clicks that arrive
 * right after an earlier one, so rapid taps start one request.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.MyCheckInActivity;
import com.norrevex.android.course.ui.MyCheckInActivity_ViewBinding;

public class MyCheckInWithdrawClick extends DebouncingOnClickListener {
    public final MyCheckInActivity_ViewBinding binding;
    public final MyCheckInActivity activity;

    public MyCheckInWithdrawClick(MyCheckInActivity_ViewBinding myCheckInActivity_ViewBinding, MyCheckInActivity myCheckInActivity) {
        this.binding = myCheckInActivity_ViewBinding;
        this.activity = myCheckInActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickApplyWithdraw();
    }
}
