/*
 * Debounced click handler from a register screen binding that calls the activity's
 * clickUserProtocol; DebouncingOnClickListener drops clicks that arrive too soon after one it has
 * already handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.RegisterActivity;
import com.norrevex.android.user.ui.RegisterActivity_ViewBinding;

public class UserProtocolClickListener extends DebouncingOnClickListener {

    public final RegisterActivity_ViewBinding binding;
    public final RegisterActivity activity;

    public UserProtocolClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickUserProtocol();
    }
}
