/*
 * Click listener for a home module card. It does nothing unless the module shows a header view. In
 * that case, a non-zero jumpType posts a ModuleCardInfo built from the module and 1 on the default
 * EventBus.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.HomeModule;

import org.greenrobot.eventbus.EventBus;

public class HomeModuleClickListener implements View.OnClickListener {

    public final HomeModuleAdapter owner;

    public final HomeModule module;

    public HomeModuleClickListener(HomeModuleAdapter owner, HomeModule module) {
        this.owner = owner;
        this.module = module;
    }

    @Override
    public void onClick(View view) {
        if (!module.isShowHeaderView()) {
            return;
        }

        // With jumpType 0, the click has no effect.
        if (module.jumpType != 0) {
            EventBus.getDefault().post(new HomeModuleAdapter.ModuleCardInfo(module,
                    1));
            return;
        }
    }
}
