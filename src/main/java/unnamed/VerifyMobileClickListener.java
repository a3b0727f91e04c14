/*
 * ButterKnife click handler that calls VerifyMobileActivity.clickOK. DebouncingOnClickListener
 * filters rapid repeated clicks, and the binding reference is unused.
 */
package unnamed;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.VerifyMobileActivity;
import com.norrevex.android.user.ui.VerifyMobileActivity_ViewBinding;

public class VerifyMobileClickListener extends DebouncingOnClickListener {
    public final VerifyMobileActivity_ViewBinding binding;
    public final VerifyMobileActivity activity;

    public VerifyMobileClickListener(VerifyMobileActivity_ViewBinding binding, VerifyMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View v) {
        activity.clickOK();
    }
}
