/*
 * Shows the user's courses as two swipeable tabs, each backed by its own list fragment. The static
 * start helpers pass the initial tab in the "select_tab" extra. They choose between startActivity
 * and startActivityForResult based on the request code. onActivityCreated reads that tab, sets the
 * layout, then builds the pager, the adapter and the tabs.
 */
package com.norrevex.android.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

public class MyCourseActivity extends BaseActivity
{
    /**
     * Opens on tab 0; any request code above 0 asks for a result.
     */
    public static void start(Activity activity, int requestCode)
    {
        start(activity, 0, requestCode);
    }

    public static void start(Activity activity, int selectedTab, int requestCode)
    {
        Intent intent = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("select_tab", selectedTab);
        // A request code of 0 or below starts the screen without expecting a result.
        if (requestCode > 0)
        {
            activity.startActivityForResult(intent, requestCode);
        }
        else
        {
            activity.startActivity(intent);
        }
    }
    
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    
    public int selectedTab = 0;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        // The tab is read before initView runs, because initView uses it as the pager's starting
        // page.
        selectedTab = intent.getIntExtra("select_tab", 0);
        
        setContentLayout(R.layout.activity_my_course);
        initView();
    }


    public final void initView()
    {
        // The fragments and titles are kept in matching order, so index 0 pairs the first fragment
        // with the first title, and index 1 pairs the second with the second.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = new SystemCourseListFragment();
        fragments[1] = new MicroCourseListFragment();
        
        String[] tabTitles = new String[2];
        tabTitles[0] = getString(R.string.my_course_tab_titles_0);
        tabTitles[1] = getString(R.string.my_course_tab_titles_1);
        
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[1]));
        // This links the tab strip and the pager, so tapping a tab changes the page and swiping a
        // page moves the selection.
        mTabLayout.setupWithViewPager(mViewPager);

        // With only two pages, a limit of 8 keeps both fragments alive, so switching tabs does not
        // recreate either list.
        mViewPager.setOffscreenPageLimit(8);
        
        // 设置显示的条目
        mViewPager.setCurrentItem(selectedTab);
    }
}
