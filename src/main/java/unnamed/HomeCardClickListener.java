/*
 * Turns a click on a card inside a home module into an EventBus event. The card at the clicked
 * position is paired with its module and the value 2, then posted to the default bus.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.HomeModule;

import org.greenrobot.eventbus.EventBus;

public class HomeCardClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeModuleAdapter owner;
    public final HomeModule module;

    public HomeCardClickListener(HomeModuleAdapter owner, HomeModule module) {
        this.owner = owner;
        this.module = module;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes module.cards directly, so the adapter's items must be in the same order
        // as that list.
        HomeCard card = module.cards.get(position);
        EventBus.getDefault().post(new HomeModuleAdapter.ModuleCardInfo(module, card, 2));
    }
}
