/*
 * Butter Knife click handler for the OK control of the password verification screen. The
 * debouncing base drops rapid repeat clicks before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.VerifyTypePasswordActivity;
import com.norrevex.android.user.ui.VerifyTypePasswordActivity_ViewBinding;

public class OkClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    public final VerifyTypePasswordActivity_ViewBinding binding;
    public final VerifyTypePasswordActivity activity;

    public OkClickListener2(VerifyTypePasswordActivity_ViewBinding binding, VerifyTypePasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Each click the base class accepts triggers clickOK on the activity exactly once.
        activity.clickOK();
    }
}
