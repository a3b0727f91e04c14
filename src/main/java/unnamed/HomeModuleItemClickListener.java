/*
 * Turns a tap on a card in one home module's list into an EventBus event: the tapped position
 * indexes module.cards, and the posted HomeItem carries the module, that card and the value 2.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.model.HomeCardV2;
import com.norrevex.android.model.HomeModuleV2;

import org.greenrobot.eventbus.EventBus;

/**
 * <首页模块卡片点击处理>
 */
public class HomeModuleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public HomeModuleItemClickListener(HomeModuleAdapter2 adapter, HomeModuleV2 module) {
        owner = adapter;
        this.module = module;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // pos must be a valid index into module.cards, and the card comes from the module given at
        // construction, not from the clicked adapter.
        HomeCardV2 card = module.cards.get(pos);
        EventBus.getDefault().post(new HomeModuleAdapter2.HomeItem(module, card, 2));
    }

    public final HomeModuleAdapter2 owner;
    public final HomeModuleV2 module;
}
