/*
 * One tab of the home screen, showing a paged product list for the tab id given to newInstance.
 * Loading is lazy: the first time the tab becomes visible, setUserVisibleHint requests page 1 if
 * the network is up, and otherwise fills the list from the cached JSON of the tab's last page 1.
 * onData replaces or appends products, caches page 1 and keeps load more on until the server total
 * is reached; onErrorCode steps back a failed later page. Product clicks arrive as EventBus
 * events, and a receiver for the network_reconnected broadcast is registered from onCreate until
 * onDestroy.
 */
package com.norrevex.android.home.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsEvents;
import unnamed.ApiManager;
import unnamed.CacheManager;
import unnamed.CommonUtils;
import com.google.gson.Gson;
import unnamed.LoadMoreListener;
import unnamed.NetworkReconnectReceiver2;
import unnamed.NetworkUtils2;
import unnamed.ProductAdapter2;
import com.google.gson.reflect.TypeToken;

public class HomeChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener {

    /**
     * Read from the tab_id argument in onCreate; it selects both the goods request and the cache
     * key "3_" + tabId.
     */
    public int tabId;

    public ProductAdapter2 adapter;
    public List<Product> products = new ArrayList<>();

    public int page = 1;
    /**
     * Set once the first visible-time load or cache fill has run, so later visibility changes
     * don't load again.
     */
    public boolean loaded = false;

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    public static HomeChildFragment newInstance(int tabId) {
        HomeChildFragment f = new HomeChildFragment();

        Bundle args = new Bundle();
        // Passing tabId as an argument rather than a field lets it survive the system recreating
        // the fragment.
        args.putInt("tab_id", tabId);
        f.setArguments(args);

        return f;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View v = inflateAndBind(inflater, R.layout.fragment_home_child);

        // The adapter is built on products itself, so responses fill that list and then notify.
        adapter = new ProductAdapter2(products);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A missing tab_id key yields 0.
        tabId = args.getInt("tab_id");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norrevex.android.network_reconnected");
        // The receiver is registered on the hosting activity, so onDestroy must unregister it
        // there before the fragment goes away.
        getActivity().registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(networkReceiver);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(Product product) {
        // Product events reach every subscribed instance, so only the tab the user can see acts on
        // a click.
        if (!getUserVisibleHint()) {
            return;
        }

        getBaseActivity().startProductOrCourseActivity(product, "aca81e753df9734e");

        AnalyticsEvents.trackHomeProduct(getContext(), product.productId);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        loadProducts(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadProducts(false);
    }

    /**
     * Created when the fragment is constructed, so it exists before onCreate registers it.
     */
    public BroadcastReceiver networkReceiver = new NetworkReconnectReceiver2(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs only the first time the tab becomes visible, unless an early return leaves loaded
        // unset.
        if (isVisibleToUser && !loaded) {
            if (NetworkUtils2.isNetworkAvailable(getContext())) {
                loadProducts(true);
            } else {
                // 无网络时显示缓存的第一页
                try {
                    // Holds the JSON of this tab's last first page, stored in onData.
                    String json = CacheManager.getInstance().getCache("3_" + tabId);
                    // When nothing is cached, the return skips setting loaded, so the next time
                    // the tab becomes visible the load is tried again.
                    if (CommonUtils.isEmpty(json)) {
                        return;
                    }

                    // The TypeToken keeps the generic type, so Gson builds Product elements
                    // instead of plain maps.
                    Type type = new TypeToken<NewListData<Product>>(){}.getType();
                    NewListData<Product> data = (NewListData<Product>) new Gson().fromJson(json, type);
                    if (!CommonUtils.isCollectionEmpty(data.list)) {
                        products.addAll(data.list);
                    }

                    // A parse failure lands in the empty catch below, and loaded is still set
                    // afterwards, so that cache is not read again.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
            loaded = true;
        }
    }

    public final void loadProducts(boolean loading) {
        // Each request asks for 10 products; onData decides whether more remain by comparing the
        // running count to totalCount, not to this size.
        doRequest(ApiManager.getInstance().getGoodsList(getAuthHeader(), tabId, page, 10), loading);
    }

    @Override
    public void onData(String api, Object obj) {
        if (api.equals("v3/goods/list")) {
            NewListData<Product> data = (NewListData<Product>) obj;
            if (page == 1) {
                products.clear();
                mListView.stopRefreshing();
                // Only page 1 is cached, replacing the tab's previous copy. This is what the offline
                // path reads.
                String json = new Gson().toJson(obj);
                CacheManager.getInstance().putCache("3_" + tabId, json);
            } else {
                mListView.finishLoadingMore();
            }

            if (!CommonUtils.isCollectionEmpty(data.list)) {
                products.addAll(data.list);
            }

            adapter.notifyDataSetChanged();
            // Load more stays on while fewer products are held than the server total: with 20 of
            // 25 it stays on, with 25 of 25 it turns off.
            mListView.setCanLoadMore(products.size() < data.totalCount);
        }
    }

    @Override
    public void onErrorCode(String api, int code) {
        super.onErrorCode(api, code);

        // A failed first page only stops the refresh spinner, and page stays at 1.
        if (api.equals("v3/goods/list") && page == 1) {
            mListView.stopRefreshing();
        } else if (api.equals("v3/goods/list") && code == Integer.MIN_VALUE) {
            // A later page whose request failed is stepped back, so load more asks for it again.
            page -= 1;
            mListView.finishLoadingMore();
        }
    }

}
