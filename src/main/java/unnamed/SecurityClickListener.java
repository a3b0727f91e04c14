/*
 * A debounced ButterKnife click that calls SecurityActivity.clickModifyPassword. The binding is
 * kept as a field but is not used when the click is handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SecurityActivity;
import com.norrevex.android.user.ui.SecurityActivity_ViewBinding;

public class SecurityClickListener extends DebouncingOnClickListener {
    public final SecurityActivity activity;
    public final SecurityActivity_ViewBinding binding;

    public SecurityClickListener(SecurityActivity_ViewBinding binding, SecurityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickModifyPassword();
    }
}
