/*
 * Shows one user's two relation lists, the users they follow and their followers, as swipeable
 * tabs. Either start method puts the user id and the tab to open into the intent.
 * onActivityCreated reads them back, sets the layout and calls initView. initView builds both list
 * fragments for that id and moves the pager to the chosen tab.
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

public class RelationActivity extends BaseActivity {
    public int userId;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    public int selectTab;

    /**
     * Launches for a result from an activity; selectTab is a page index, 0 for the follow list and
     * 1 for the followers list, as ordered in initView.
     */
    public static void start(Activity activity, int userId, int selectTab, int requestCode) {
        Intent intent = new Intent(activity, RelationActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("select_tab", selectTab);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Works like the activity overload, but the result goes to the fragment, and the intent is
     * built from the fragment's host activity.
     */
    public static void start(Fragment fragment, int userId, int selectTab, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), RelationActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("select_tab", selectTab);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra reads as 0, so an intent without extras opens the first tab for user id
        // 0.
        userId = intent.getIntExtra("user_id", 0);
        selectTab = intent.getIntExtra("select_tab", 0);

        setContentLayout(R.layout.activity_my_course);

        initView();
    }

    public final void initView() {
        Fragment[] fragments = new Fragment[2];
        fragments[0] = RelationFollowFragment.newInstance(userId);
        fragments[1] = RelationFollowerFragment.newInstance(userId);
        String[] titles = new String[2];
        titles[0] = getString(R.string.relation_titles_0);
        titles[1] = getString(R.string.relation_titles_1);
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.setupWithViewPager(mViewPager);
        // Selects the requested page last, once the adapter and tabs exist; ViewPager clamps an
        // index outside 0..1 to the nearest page.
        mViewPager.setCurrentItem(selectTab);
    }
}
