/*
 * Shows goods categories as swipeable tabs, with one GoodsInCategoryFragmentV2 page per category,
 * plus a search button. loadData fires three requests. onValueSet turns the category reply into
 * GoodsCategory objects and calls setupTabs, which builds the pages and selects the tab whose id
 * matches categoryId. The default-word reply fills the three fields that clickSearch passes on.
 * onPageSelected looks categories up by page index, so categories and the pages must stay in the
 * same order.
 */
package com.norrevex.android.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norrevex.android.home.ui.SearchActivity;
import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.model.GoodsCategory;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiManager;
import unnamed.CategoryTabListener;
import unnamed.CommonUtils;
import unnamed.PlayerController;
import unnamed.NumberTypeAdapter;
import com.google.gson.reflect.TypeToken;
import unnamed.TabFragmentShowListener;
import unnamed.TabLayoutPostRunnable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GoodsCategoriesV2Activity extends BaseActivity implements TabFragmentShowListener,
        ViewPager.OnPageChangeListener, BaseFragment.ActivityValueSetter {

    @BindView(R.id.tl_layout_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;


    public List<GoodsCategory> categories = new ArrayList<>();
    public String categoryId;
    public Fragment mFragments[];

    public int tabIndex = 0;
    //头部搜索词hint
    public String searchWord = null;
    public String searchType = null;
    public String jumpObject = null;

    /**
     * Converts dp to pixels rounded half up; for example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GoodsCategoriesV2Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_goods_categories_v2);
        setToolbarTitle(R.string.title_goods_categories);
        Intent intent = getIntent();
        // An absent or empty extra leaves categoryId null, and then setupTabs makes no explicit
        // tab selection.
        if (!android.text.TextUtils.isEmpty(intent.getStringExtra("categoryId"))) {
            this.categoryId = intent.getStringExtra("categoryId");
        }

        loadData();
    }

    public final void loadData() {
        // The category reply is handled in onValueSet, which then builds the tabs.
        apiRequestNoLoading(ApiManager.getInstance().getFirstCategoryAllV2730(getAuthorization()));
        apiRequestNoLoading(ApiManager.getInstance().getVipAd(getAuthorization()));
        //默认搜索词加载
        request(ApiManager.getInstance().getSearchDefaultWord(), false);
    }

    public final void  setupTabs(){
        // tabTitles and mFragments are parallel arrays indexed like categories.
        int size = categories.size();
        mFragments = new Fragment[size];
        String[] tabTitles = new String[size];
        int selectedIndex = 0;
        for (int i = 0; i < size; i++) {
            GoodsCategory category = categories.get(i);
            // If no id matches, selectedIndex stays 0; if ids repeat, the last match wins.
            if (TextUtils.equals(category.id, categoryId)) {
                selectedIndex = i;
            }
            tabTitles[i] = category.name;
            mFragments[i] = GoodsInCategoryFragmentV2.create(i, category.id, category.name, category.type );
            // Posts one TabLayoutPostRunnable per category; each runs later on the UI thread, not
            // during this loop.
            reflex(mTabLayout);

            TabLayout.Tab tabCart = mTabLayout.newTab();
            tabCart.setText(category.name);
            mTabLayout.addTab(tabCart);
        }

        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), mFragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // Keeps up to 8 pages on each side of the current one alive, so with 9 or fewer categories
        // no page is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(8);

        mViewPager.addOnPageChangeListener(this);
        // The link is made after the adapter is set, so the tabs follow the pager's pages.
        mTabLayout.setupWithViewPager(mViewPager);

        // A tab is selected only when an id was given and tabs exist. Selecting moves the pager,
        // which reports onPageSelected when the index is not 0.
        if (!android.text.TextUtils.isEmpty(this.categoryId) && size > 0) {
            mTabLayout.getTabAt(selectedIndex).select();
        }
        // Added after the initial select, so that select is not reported to CategoryTabListener.
        mTabLayout.addOnTabSelectedListener(new CategoryTabListener(this, adapter));
    }

    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new TabLayoutPostRunnable(this, tabLayout));
    }

    @OnClick(R.id.iv_search)
    public void clickSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        // These are null if the default-word reply has not arrived yet, and "" when that reply was
        // incomplete.
        intent.putExtra("search_word", searchWord);
        intent.putExtra("search_type", searchType);
        intent.putExtra("search_jump_object", jumpObject);
        startActivity(intent);
    }

    @Override
    public void onTabFragmentShow() {

    }

    /**
     * Because it is static, the last bundle handed over by setActivityValue is shared across
     * instances and outlives this activity; onDestroy replaces it with an empty Bundle.
     */
    public static Bundle mBundle;
    public static PlayerController mFloatBarHelper;

    @Override
    public void onDestroy() {
        try {
            mBundle = new Bundle();
            // Detaches mBar from its parent if it has one; any exception is ignored so that
            // super.onDestroy still runs.
            if (mBar != null) {
                ViewGroup groupOne = (ViewGroup) mBar.getParent();
                if (groupOne != null) {
                    groupOne.removeView(mBar);
                }
            }
        } catch (Exception ex) {

        }
        super.onDestroy();
    }

    @Override
    public void setActivityValue(Bundle bundle) {
        // Writes the static field, even though it is reached through this.
        this.mBundle = bundle;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes categories directly, which holds because setupTabs creates the pages in
        // the same order.
        GoodsCategory category = categories.get(position);
        Map<String, String> params = new HashMap<>();
        params.put("TabID", category.id);
        // Sends an analytics event tagged with the selected category's id as TabID.
        MobclickAgent.onEvent(GoodsCategoriesV2Activity.this, "n_weike_categories_tab_click", params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean isFloatBallEnabled() {
        return true;
    }

    @Override
    public void onValueSet(String url, Object response) {
        super.onValueSet(url, response);
        if (url.equals("/v2730/category/first-all")) {
            categories.clear();
            // Untyped Gson parsing yields each category as a LinkedTreeMap, so each one is
            // serialised back to JSON and parsed as GoodsCategory.
            List dataList = (List) response;
            GsonBuilder builder = new GsonBuilder();
            // NumberTypeAdapter is registered only for Map<String, Object>, so it applies only
            // where that exact type is parsed.
            builder.registerTypeAdapter(new TypeToken<Map<String, Object>>(){}.getType(), new NumberTypeAdapter());
            Gson gson = builder.create();
            if (!CommonUtils.isCollectionEmpty(dataList)) {

                List<GoodsCategory> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    LinkedTreeMap treeMap = (LinkedTreeMap) dataList.get(i);
                    GoodsCategory util = gson.fromJson(gson.toJsonTree(treeMap).getAsJsonObject().toString(), GoodsCategory.class);
                    list.add(util);
                }

                for (GoodsCategory category : list) {
                    categories.add(category);
                }
            }
            // Runs even when the list is empty, which leaves zero pages and no selection.
            setupTabs();
        }else if (url.equals("v2700/search-default-word/detail")){
            try {
                LinkedTreeMap dataList = (LinkedTreeMap) response;
                // String.valueOf turns a missing key into the text "null", hence the check below.
                searchWord =String.valueOf(dataList.get("name"));
                searchType =String.valueOf(dataList.get("jump_type"));
                jumpObject =String.valueOf(dataList.get("jump_object"));
                // If any of the three values is empty or "null", all three are cleared, so search
                // gets a full set or empty strings. For example, an absent jump_object gives
                // "null", and then all three become "".
                if (TextUtils.isEmpty(searchWord)||TextUtils.isEmpty(jumpObject)||TextUtils.isEmpty(searchType)
                        || TextUtils.equals("null", searchWord)
                        || TextUtils.equals("null", jumpObject)
                        || TextUtils.equals("null", searchType)){
                    searchWord = "";
                    searchType = "";
                    jumpObject = "";
                }
            }catch (Exception ex){
                // A reply of the wrong shape, such as one that fails the cast, also clears all
                // three.
                searchWord = "";
                searchType = "";
                jumpObject = "";
                ex.printStackTrace();
            }
        }

    }
}
