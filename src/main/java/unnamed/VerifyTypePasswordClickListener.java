/*
 * Debounced click listener that forwards a click to the activity's clickPassword method. The
 * inherited debouncing drops further clicks until it re-enables, so a quick double tap makes one
 * call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.VerifyTypeActivity;
import com.norrevex.android.user.ui.VerifyTypeActivity_ViewBinding;

public class VerifyTypePasswordClickListener extends DebouncingOnClickListener {
    public final VerifyTypeActivity_ViewBinding binding;
    public final VerifyTypeActivity activity;

    public VerifyTypePasswordClickListener(VerifyTypeActivity_ViewBinding binding, VerifyTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickPassword();
    }
}
