/*
 * ButterKnife click handler that asks ModifyMobileActivity for an SMS code.
 * DebouncingOnClickListener filters rapid repeated clicks before doClick is reached. The view
 * binding reference is stored but unused.
 */
package unnamed;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.ModifyMobileActivity;
import com.norrevex.android.user.ui.ModifyMobileActivity_ViewBinding;

public class ModifyMobileSmsClickListener extends DebouncingOnClickListener {
    public final ModifyMobileActivity_ViewBinding binding;
    public final ModifyMobileActivity activity;

    public ModifyMobileSmsClickListener(ModifyMobileActivity_ViewBinding binding, ModifyMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View v) {
        activity.clickGetSmsCode();
    }

}
