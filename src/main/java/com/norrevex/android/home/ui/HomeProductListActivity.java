/*
 * Shows a paged list of limited-time products, loading 10 per request for the page number held in
 * page. Refresh resets the page to 1, and load-more increments it before requesting. onValueSet
 * replaces the list on page 1, appends on later pages and adds two entries for each product.
 * onIntValueSet ends the indicators and steps the page back when a later page fails. The event bus
 * is enabled so product clicks from the adapter arrive in onItemProductClick.
 */
package com.norrevex.android.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoadMoreListener;
import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.HomeCourseAdapter;

public class HomeProductListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    /**
     * Holds two entries per product: the product itself, then a fourth-type entry.
     */
    public List<HomeCourseAdapter.HomeItemEntry> items = new ArrayList<>();
    public HomeCourseAdapter adapter;
    /**
     * Page numbers start at 1; page 1 means the list is replaced rather than appended.
     */
    public int page = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_product_list);
        setToolbarTitle(R.string.title_home_product_list);

        adapter = new HomeCourseAdapter(this, items);
        mListView.setAdapter(adapter);

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);

        // Only the first load shows the loading indicator; refresh and load-more request without
        // it.
        loadData(true);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(false);
    }

    public final void loadData(boolean showLoading) {
        // The page size of 10 is fixed and matches nothing else in this class; canLoadMore relies
        // on totalCount instead.
        request(ApiManager.getInstance().getLimitedTimeList(getAuthorization(), page, 10), showLoading);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; if the request fails, onIntValueSet steps the page back.
        page++;
        loadData(false);
    }

    @Override
    public void onValueSet(String url, Object model) {
        if (url.equals("/v4/goods/limited-time-list")) {
            NewListData data = (NewListData) model;
            // The page value tells whether this response is a refresh or an appended page.
            if (page == 1) {
                items.clear();
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }

            if (!CommonUtils.isCollectionEmpty(data.list)) {
                for (int i = 0, size = data.list.size(); i < size; i++) {
                    Product product = (Product) data.list.get(i);
                    // cover3 is overwritten with cover2 on each product before the adapter sees
                    // it.
                    product.cover3 = product.cover2;
                    items.add(new HomeCourseAdapter.HomeItemEntry(product));
                    HomeCourseAdapter.HomeItemEntry entry = new HomeCourseAdapter.HomeItemEntry();
                    entry.asFourthType();
                    items.add(entry);
                }
            }

            adapter.notifyDataSetChanged();
            // Dividing the entry count by 2 gives the product count; for example, with totalCount
            // 25, pages of 10, 10 and 5 give 50 entries, 50/2 = 25 is not below 25, so load-more
            // turns off.
            mListView.setCanLoadMore(items.size() / 2 < data.totalCount);
        }
    }

    @Override
    public void onIntValueSet(String url, int errorCode) {
        super.onIntValueSet(url, errorCode);
        // A failed page-1 request ends the refresh indicator here. A failed later page ends the
        // load-more indicator and steps the page back so it is requested again; this is called
        // after a success too, so only a failure steps back.
        if (url.equals("/v4/goods/limited-time-list") && page == 1) {
            mListView.stopRefreshing();
        } else if (url.equals("/v4/goods/limited-time-list")
                && (errorCode == Integer.MIN_VALUE || !getLastError().isSuccess())) {
            mListView.finishLoadingMore();
            // For example, if page 3 fails, page goes back to 2, and the next onLoadMore requests
            // page 3 again.
            page--;
        }
    }

    /**
     * Delivered on the main thread because isEventBusEnabled returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemProductClick(HomeCourseAdapter.ProductPosition event) {
        // Only position 2 opens the product screen; other positions are ignored here.
        switch (event.position) {
            case 2:
                startProductOrCourseActivity(event.product, "333272336dc23b17");
                break;
        }
    }
}
