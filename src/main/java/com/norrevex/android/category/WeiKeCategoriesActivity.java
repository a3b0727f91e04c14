/*
 * On creation, requests the top-level categories and a VIP ad without a loading indicator. The
 * category reply fills categories, and buildTabs creates one tab and one GoodsInCategoryFragment
 * per category on a ViewPager. The ad reply shows the ad panel only when it carries a jump URL.
 * Selecting a page logs an analytics event with that category's id.
 */
package com.norrevex.android.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.api.model.response.WeiKeCategoryAD;
import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.model.GoodsCategory;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiManager;
import unnamed.TabFragmentShowListener;
import unnamed.WeiKeAdClickListener;

/**
 * 微课的分类列表
 */
public class WeiKeCategoriesActivity extends BaseActivity implements TabFragmentShowListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tabs)
    public TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;


    @BindView(R.id.ad_title)
    public TextView adTitleTextView;
    @BindView(R.id.ad_subtitle)
    public TextView adSubtitleTextView;
    @BindView(R.id.ad_jump_button)
    public Button adJumpButton;
    @BindView(R.id.ad_panel)
    public RelativeLayout adPanel;


    /**
     * Ordered like the pages and tabs, so onPageSelected can index it by page position.
     */
    public List<GoodsCategory> categories = new ArrayList<>();
    /**
     * One fragment per category, at the same index as its category.
     */
    public Fragment[] mFragments;
    public int index = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The layout is set before the requests go out, so the bound tab, pager and ad views exist
        // when replies arrive.
        setContentLayout(R.layout.activity_weike_categories);
        setToolbarTitle(R.string.nav_classify);
        requestCategories();
    }

    @Override
    public void onTabFragmentShow() {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position maps directly into categories because buildTabs creates pages in list order.
        GoodsCategory category = categories.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("TabID", category.id);
        MobclickAgent.onEvent(this, "n_weike_categories_tab_click", map);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void requestCategories() {
        // The two requests are independent. onValueSet handles each reply by call name, in
        // whatever order they arrive.
        apiRequestNoLoading(ApiManager.getInstance().getFirstCategoryAll(getAuthorization()));
        apiRequestNoLoading(ApiManager.getInstance().getVipAd(getAuthorization()));
    }

    /**
     * For each index i, builds the title, a fragment loading category i with type 1, and a tab,
     * all at position i. The adapter then receives the fragments and titles as parallel arrays.
     */
    public final void buildTabs() {
        int categoryCount = categories.size();
        mFragments = new Fragment[categoryCount];
        String[] items = new String[categoryCount];
        GoodsCategory category = null;
        TabLayout.Tab tab;
        for (int index = 0; index < categoryCount; index++) {
            category = categories.get(index);
            items[index] = category.name;
            mFragments[index] = GoodsInCategoryFragment.newInstance(1, category.id);
            tab = mTabLayout.newTab();
            tab.setText(category.name);
            mTabLayout.addTab(tab);
        }


        FragmentTabAdapter2 adapter2 = new FragmentTabAdapter2(getSupportFragmentManager(), mFragments, items);
        mViewPager.setAdapter(adapter2);
        // Keeps up to 8 pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(8);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onValueSet(String callName, Object result) {
        super.onValueSet(callName, result);
        if (callName.equals("/v1170/category/first-all")) {
            // The list is cleared before the reply's items are copied in, so each reply replaces
            // the categories rather than adding to them.
            categories.clear();
            NewListData data = (NewListData) result;
            for (GoodsCategory item : (List<GoodsCategory>) data.list) {
                categories.add(item);
            }
            buildTabs();

        } else if (callName.equals("v1170/goods/vip-ad")) {
            WeiKeCategoryAD ad = (WeiKeCategoryAD) result;
            // The panel is made visible only for a non-null ad with a non-empty jumpUrl. Otherwise
            // it is left as the layout defined it.
            if (ad != null && ad.jumpUrl != null && !ad.jumpUrl.isEmpty()) {
                adPanel.setVisibility(View.VISIBLE);
                adTitleTextView.setText(ad.title);
                adSubtitleTextView.setText(ad.subtitle);
                adJumpButton.setText(ad.jumpButtonDesc);
                adJumpButton.setOnClickListener(new WeiKeAdClickListener(this, ad));
            }
        }
    }
}
