/*
 * Builds the home screen's tab pager: a fixed recommend page comes first, then one child page for
 * each tab in the tab list. createView requests the tab list when the network is up, and otherwise
 * parses the list cached under key 1. onData stores a fresh list, builds the pages from it and
 * writes its JSON back to the same cache key. setupTabs fills fragments and tabList, which
 * refreshCurrentFragment and the static helpers read later. loginReceiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.norrevex.android.home.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.model.HomeTab;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.ApiManager;
import unnamed.NetworkUtils2;
import unnamed.CommonUtils;
import com.google.gson.Gson;
import unnamed.TabFragmentShowListener;
import unnamed.CacheManager;
import unnamed.HomeTabsCallback;
import unnamed.HomeBroadcastReceiver2;

public class HomeFragment extends BaseFragment implements TabFragmentShowListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * Index 0 holds the recommend page and index i+1 holds the child page for tabList.get(i); this
     * stays null until setupTabs runs.
     */
    public Fragment[] fragments;
    public List<HomeTab> tabList;
    /**
     * Updated only by onPageSelected; the starting value 0 matches the recommend page, which is
     * always the first page.
     */
    public int currentTab = 0;
    /**
     * Set at the end of createView, so onTabFragmentShow logs nothing before the view exists.
     */
    public boolean isTabShown = false;

    /**
     * Built with this fragment and registered in onCreate for the login, logout and reconnect
     * actions.
     */
    public BroadcastReceiver loginReceiver = new HomeBroadcastReceiver2(this);

    @Override
    public View createView(LayoutInflater inflater) {
        View v = inflateAndBind(inflater, R.layout.fragment_home);
        // On the offline path, an empty cache or a parse exception leaves the pager without an
        // adapter and tabList as it was.
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            loadTabs();
        } else {
            // 无网络时读取缓存的标签
            try {
                String json = CacheManager.getInstance().getCache(1);
                if (!CommonUtils.isEmpty(json)) {
                    Gson parser = new Gson();
                    // The Type from HomeTabsCallback tells Gson which list type to build from the
                    // cached JSON.
                    tabList = parser.fromJson(json, new HomeTabsCallback(this).getType());
                    setupTabs(tabList);
                }
            } catch (Exception ignored) {
            }
        }

        isTabShown = true;
        return v;
    }

    /**
     * 加载标签
     */
    public final void loadTabs() {
        // The response arrives later through onData under the url "v3/tab/tab-list".
        request(ApiManager.getInstance().getTabList());
    }

    @Override
    public void onData(String url, Object model) {
        super.onData(url, model);
        // Other urls get only the base handling from super.
        if (url.equals("v3/tab/tab-list")) {
            tabList = (List) model;
            setupTabs(tabList);

            // 缓存
            CacheManager.getInstance().putCache(1, new Gson().toJson(model));
        }
    }

    /**
     * 标签加载完成后，初始化标签视图
     */
    public final void setupTabs(List<HomeTab> tabs) {
        // One extra slot is kept for the recommend page; for example, 3 tabs give 4 pages, with
        // titles[0] from resources and titles[1..3] taken from tab names.
        int size = tabs.size();
        fragments = new Fragment[size + 1];
        String[] tabTitles = new String[size + 1];
        tabTitles[0] = getResources().getString(R.string.home_tab_titles_0);
        fragments[0] = HomeRecommendFragment.newInstance();

        for (int i = 0; i < size; i++) {
            HomeTab tab = tabs.get(i);
            tabTitles[i + 1] = tab.name;
            fragments[i + 1] = HomeChildFragment.newInstance(tab.id);

            // add tab
            TabLayout.Tab tabItem = mTabLayout.newTab();
            tabItem.setText(tab.name);
            mTabLayout.addTab(tabItem);
        }

        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // ViewPager keeps up to 8 pages on each side of the current one, so a list of up to 8 tabs
        // (9 pages) keeps every created page alive.
        mViewPager.setOffscreenPageLimit(8);
        mViewPager.addOnPageChangeListener(this);
        // Links tab clicks and page swipes so the tab strip and the pager stay on the same index.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Only the recommend page sends the show event; selecting a child tab only records the
        // index.
        if (position == 0) {
            MobclickAgent.onEvent(getContext(), "n_home_show");
            getBaseActivity().onMTEvent("app-home-show", "Home");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.norrevex.android.user_login_success");
            filter.addAction("com.norrevex.android.user_logout_success");
            filter.addAction("com.norrevex.android.network_reconnected");

            // Any failure here, such as getActivity() returning null, is swallowed and leaves the
            // receiver unregistered.
            getActivity().registerReceiver(loginReceiver, filter);
        } catch (Exception e) {
            //do nothing.
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // and this catch absorbs it.
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            //do nothing.
        }
        super.onDestroy();
    }

    public final void refreshCurrentFragment() {
        Fragment[] fragments = this.fragments;
        if (fragments != null) {
            // Only the recommend page refreshes; when a child tab is current, nothing happens.
            if (currentTab == 0) {
                HomeRecommendFragment fragment = ((HomeRecommendFragment) fragments[currentTab]);
                if (fragment != null) {
                    fragment.onRefresh();
                }
            }
        }
    }

    /**
     * Static wrapper around refreshCurrentFragment for callers that hold a fragment reference.
     */
    public static void refresh(HomeFragment fragment) {
        fragment.refreshCurrentFragment();
    }

    public static void reloadTabs(HomeFragment fragment) {
        fragment.loadTabs();
    }

    /**
     * Returns null until a tab list has been loaded from the network or from the cache.
     */
    public static List getTabs(HomeFragment fragment) {
        return fragment.tabList;
    }

    @Override
    public void onTabFragmentShow() {
        // Sends the same events as onPageSelected(0), but only after createView has finished.
        if (isTabShown) {
            MobclickAgent.onEvent(getContext(), "n_home_show");
            getBaseActivity().onMTEvent("app-home-show", "Home");
        }
    }
}
