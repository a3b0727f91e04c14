/*
 * Click handler for a home module card. When isShowRandomView() is true it posts a ModuleCardInfo
 * with the module and the value 3 on the default EventBus; otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.HomeModule;

import org.greenrobot.eventbus.EventBus;

public class HomeModuleClickListener2 implements View.OnClickListener {
    public final HomeModuleAdapter owner;
    public final HomeModule module;

    public HomeModuleClickListener2(HomeModuleAdapter owner, HomeModule module) {
        this.owner = owner;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        if (!module.isShowRandomView()) {
            return;
        }
        // Only subscribers react to this; nothing changes locally on click.
        EventBus.getDefault().post(new HomeModuleAdapter.ModuleCardInfo(module, 3));
    }
}
