/*
 * A debounced click listener that forwards each accepted click to the activity's
 * clickCheckBoxText, passing the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.BaseInActivity;
import com.norrevex.android.user.ui.in.BaseInActivity_ViewBinding;

public  class BaseInClickListener extends DebouncingOnClickListener {
    public final BaseInActivity_ViewBinding binding;
    public final BaseInActivity activity;

    public BaseInClickListener(BaseInActivity_ViewBinding binding, BaseInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCheckBoxText(view);
    }
}
