/*
 * Debounced click listener that forwards a click to the activity's clickOK method. The inherited
 * debouncing drops further clicks until it re-enables, so a quick double tap makes one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.ModifyMobileActivity;
import com.norrevex.android.user.ui.ModifyMobileActivity_ViewBinding;

public class ModifyMobileOkClickListener extends DebouncingOnClickListener {
    public final ModifyMobileActivity_ViewBinding binding;
    public final ModifyMobileActivity activity;

    public ModifyMobileOkClickListener(ModifyMobileActivity_ViewBinding binding, ModifyMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOK();
    }
}
