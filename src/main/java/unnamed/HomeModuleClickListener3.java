package unnamed;

import android.view.View;

import com.norrevex.android.model.HomeModuleV2;

import org.greenrobot.eventbus.EventBus;

/**
 * A home module's header: posts a HomeItem of type 1, which the home fragment routes by the
 * module's jump type.
 */
public class HomeModuleClickListener3 implements View.OnClickListener {
    public final HomeModuleAdapter2 owner;
    public final HomeModuleV2 module;

    public HomeModuleClickListener3(HomeModuleAdapter2 owner, HomeModuleV2 module) {
        this.owner = owner;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        if (module.isShowHeaderView() && module.jumpType != 0) {
            EventBus.getDefault().post(new HomeModuleAdapter2.HomeItem(module, 1));
        }
    }
}
