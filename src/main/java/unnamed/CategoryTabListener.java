/*
 * Holds the category activity and its FragmentTabAdapter2, so a tab selection can move the pager
 * and push the shared category bundle to that page's fragment.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.GoodsInCategoryFragmentV2;
import com.norrevex.android.lib.adapter.FragmentTabAdapter2;

/**
 * Keeps the pager and the category fragment in step with tab selection. Only onTabSelected reacts,
 * while the other two are empty.
 */
public class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final GoodsCategoriesV2Activity activity;
    public final FragmentTabAdapter2 adapter;

    public CategoryTabListener(GoodsCategoriesV2Activity goodsCategoriesV2Activity, FragmentTabAdapter2 fragmentTabAdapter2) {
        this.activity = goodsCategoriesV2Activity;
        this.adapter = fragmentTabAdapter2;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index, pager index and adapter position are taken to be the same number. Every
        // adapter item at a selected position must be a GoodsInCategoryFragmentV2, or the cast
        // throws. The bundle is whatever the static GoodsCategoriesV2Activity.mBundle holds at
        // selection time.
        this.activity.mViewPager.setCurrentItem(tab.getPosition());
        ((GoodsInCategoryFragmentV2) this.adapter.getItem(tab.getPosition())).sendMessage(GoodsCategoriesV2Activity.mBundle);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
