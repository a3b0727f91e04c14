package unnamed;

import android.support.design.widget.TabLayout;

import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.GoodsInCategoryFragmentV2;
import com.norrevex.android.lib.adapter.FragmentTabAdapter2;

/**
 * Keeps the pager and the category fragment in step with tab selection. Only c reacts, while a and
 * b are empty.
 */
public class CategoryTabListener implements TabLayout.c {
    public final GoodsCategoriesV2Activity activity;
    public final FragmentTabAdapter2 adapter;

    public CategoryTabListener(GoodsCategoriesV2Activity goodsCategoriesV2Activity, FragmentTabAdapter2 fragmentTabAdapter2) {
        this.activity = goodsCategoriesV2Activity;
        this.adapter = fragmentTabAdapter2;
    }

    @Override
    public void c(TabLayout.e tab) {
        // The pager moves first, then the adapter item at the same value gets the shared bundle.
        // The cast throws if that item is not a GoodsInCategoryFragmentV2.
        this.activity.mViewPager.setCurrentItem(tab.c());
        ((GoodsInCategoryFragmentV2) this.adapter.getItem(tab.c())).sendMessage(GoodsCategoriesV2Activity.mBundle);
    }

    @Override
    public void a(TabLayout.e tab) {
    }

    @Override
    public void b(TabLayout.e tab) {
    }
}
