/*
 * Screen listing one home module's courses, grouped by date, with pull-to-refresh and load-more
 * paging. start passes the module id and name as extras; onActivityCreated reads them, wires the
 * list, adapter and click handler, and requests page 1. Each request asks for five entries of the
 * current page. onValueSet either replaces the list (page 1) or appends to it, tagging the first
 * card of each date group with the group's date, and onIntValueSet steps back a failed later page.
 * page is the shared state: onRefresh resets it to 1, and onLoadMore raises it before requesting.
 */
package com.norrevex.android.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrevex.android.api.model.response.ModuleCourseDataWithDate;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.FreeCourseItemClick;
import unnamed.HomeCardAdapter;
import unnamed.LoadMoreListener;

public class FreeCoursesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;
    public HomeCardAdapter adapter;

    public List<HomeCard> homeCards = new ArrayList<>();
    public int page = 1;
    public String moduleId;
    public String moduleName;

    /**
     * Returns the live list backing the adapter, not a copy, so changes to it appear after the
     * adapter is notified.
     */
    public static List<HomeCard> getHomeCards(FreeCoursesActivity activity) {
        return activity.homeCards;
    }

    /**
     * The extra keys module_id and module_name must match the ones read in onActivityCreated.
     */
    public static void start(Context context, String moduleId, String moduleName) {
        Intent starter = new Intent(context, FreeCoursesActivity.class);
        starter.putExtra("module_id", moduleId);
        starter.putExtra("module_name", moduleName);
        context.startActivity(starter);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so the response handlers can tell page 1 from later
        // pages by reading it.
        page += 1;
        loadCourses();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCourses();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        moduleId = intent.getStringExtra("module_id");
        moduleName = intent.getStringExtra("module_name");
        setContentLayout(R.layout.activity_list);
        setToolbarTitle(moduleName);

        // The adapter is built on homeCards itself, so responses mutate that list and then notify;
        // replacing the list object would leave the adapter showing the old one.
        adapter = new HomeCardAdapter(homeCards);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new FreeCourseItemClick(this));

        loadCourses();
    }

    public final void loadCourses() {
        // The page size of 5 here is the same threshold onValueSet uses to decide whether more
        // pages remain.
        apiRequest(ApiManager.getInstance().searchAppModuleObject(getAuthorization(), moduleId, page, 5));
    }

    @Override
    public void onValueSet(String api, Object obj) {
        // Responses from any other path pass through this method unchanged.
        if (api.equals("/v1160/app-index-module-object/search")) {
            NewListData<ModuleCourseDataWithDate<HomeCard>> data = (NewListData<ModuleCourseDataWithDate<HomeCard>>) obj;
            // On page 1 the old cards are dropped and load more is re-enabled, so a refresh starts
            // from a clean list.
            if (page == 1) {
                homeCards.clear();
                mListView.stopRefreshing();
                mListView.setCanLoadMore(true);
            } else {
                mListView.finishLoadingMore();
                // The count is of date groups, not cards: a later page with 3 groups turns load
                // more off, and one with 5 or more keeps it on.
                mListView.setCanLoadMore(data.list.size() >= 5);
            }

            // 每个日期分组的第一项带上日期
            for (ModuleCourseDataWithDate<HomeCard> moduleCourseData : data.list) {
                // For a group with three cards, only the first gets dateString set; the other two
                // are added as they arrived.
                boolean first = true;
                for (HomeCard item : moduleCourseData.list) {
                    if (first) {
                        item.dateString = moduleCourseData.date;
                        first = false;
                    }
                    homeCards.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onIntValueSet(String api, int errCode) {
        super.onIntValueSet(api, errCode);
        // A failed first page only stops the refresh spinner; page stays at 1, so the next refresh
        // asks for the same page.
        if (api.equals("/v1160/app-index-module-object/search") && page == 1) {
            mListView.stopRefreshing();
        } else if (api.equals("/v1160/app-index-module-object/search")
                && (errCode == Integer.MIN_VALUE || !getLastError().isSuccess())) {
            // A later page whose request failed is stepped back, so load more asks for it again.
            page -= 1;
            mListView.finishLoadingMore();
        }
    }
}
