/*
 * Click listener for a home module item that parses the module's label_jump_type with
 * parseIntSafe. When the result is nonzero, it posts a HomeItem with the module and the value 4 on
 * the default EventBus; a result of 0 makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.HomeModuleV2;

import org.greenrobot.eventbus.EventBus;

public class HomeModuleClickListener4 implements View.OnClickListener {
    public final HomeModuleAdapter2 owner;
    public final HomeModuleV2 module;

    public HomeModuleClickListener4(HomeModuleAdapter2 owner, HomeModuleV2 module) {
        this.owner = owner;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        int jumpType = CommonUtils.parseIntSafe(module.label_jump_type);
        if (jumpType != 0) {
            EventBus.getDefault().post(new HomeModuleAdapter2.HomeItem(module, 4));
        }
    }
}
