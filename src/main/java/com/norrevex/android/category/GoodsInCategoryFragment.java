/*
 * Shows a paged, pull-to-refresh list of products for one category and lets the user change the
 * sort order through a popup. loadCategory, refresh and load-more all end in requestGoods, which
 * asks for page pageIndex of 10 items using categoryId, filterType and sortType. onData replaces
 * the list on page 1 and appends otherwise, then decides whether more pages remain. onData also
 * handles a chapter-info reply by opening one of two chapter screens. The static helpers expose
 * the list, filter type, auth header and request method to outside classes.
 */
package com.norrevex.android.category;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.GoodsClickListener;
import unnamed.LoadMoreListener;
import unnamed.ProductAdapter;
import unnamed.SortOptionClickListener;
import unnamed.SortOptionClickListener2;
import unnamed.SortOptionClickListener3;
import unnamed.SortOptionClickListener4;
import unnamed.SortPopupRunnable;

public class GoodsInCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    @BindView(R.id.goods_list_view) public RefreshLoadMoreListView mGoodsListView;
    @BindView(R.id.sort_layout) public View mSortLayout;
    @BindView(R.id.sort_label_text) public TextView mSortLabelText;

    public PopupWindow sortPopup;

    public ProductAdapter goodsAdapter;
    public List<Product> goodsList = new ArrayList<>();
    /**
     * A 1-based page number; when it is 1, the next goods reply replaces the list instead of
     * extending it.
     */
    public int pageIndex = 1;
    /**
     * Sent unchanged as the sort parameter on every goods request.
     */
    public int sortType = 0;
    public String categoryId = "";
    /**
     * A value of 1 turns on the VIP filter in requests, hides the sales sort options and lets
     * onCreate load at once.
     */
    public int filterType = 0;
    /**
     * Set on each request and read when the reply arrives, to decide whether to scroll back to the
     * first item.
     */
    public boolean scrollToTop = false;

    @OnClick(R.id.sort_label_text) public void clickSort() {
        showSortPopup();
    }

    public void loadData() {
        // With no category id nothing is requested, so refresh and load-more do nothing until one
        // is set.
        if (categoryId != null && !categoryId.isEmpty()) {
            loadCategory(categoryId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryId = getArguments() != null && getArguments().containsKey("category_id") ? getArguments().getString("category_id") : "";
        filterType = getArguments() != null && getArguments().containsKey("filter_type") ? getArguments().getInt("filter_type") : 0;

        // Only filter type 1 with a category id loads here; otherwise the host must call
        // loadCategory.
        if (filterType == 1 && categoryId != null && !categoryId.isEmpty()) {
            pageIndex = 1;
            loadData();
        }
    }

    public static GoodsInCategoryFragment newInstance(int filterType) {
        GoodsInCategoryFragment fragment = new GoodsInCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filter_type", filterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GoodsInCategoryFragment newInstance(int filterType, String categoryId) {
        GoodsInCategoryFragment fragment = new GoodsInCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filter_type", filterType);
        bundle.putString("category_id", categoryId == null ? "" : categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadCategory(String id) {
        // The same id keeps pageIndex and reloads that page without forcing a scroll, while a new
        // id goes back to page 1 and scrolls to the top. id must be non-null, because equals is
        // called on it.
        if (id.equals(categoryId)) {
            requestGoods(id, false);
        } else {
            pageIndex = 1;
            requestGoods(id, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 has loaded, load-more requests page 3, and onData appends it.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onData clear the list before adding the new items.
        pageIndex = 1;
        loadData();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_goods_in_category);

        goodsAdapter = new ProductAdapter(goodsList);
        mGoodsListView.setAdapter(goodsAdapter);
        mGoodsListView.setOnRefreshListener(this);
        mGoodsListView.setOnLoadMoreListener(this);

        goodsAdapter.setOnItemClickListener(new GoodsClickListener(GoodsInCategoryFragment.this));

        return view;
    }

    public void requestGoods(String id, boolean forceScrollToTop) {
        categoryId = id;
        // Page 1 always scrolls to the top; later pages scroll only when forced.
        scrollToTop = pageIndex == 1 ? true : forceScrollToTop;
        boolean vipFilter = filterType == 1;
        // The page size is fixed at 10, and vipFilter is true only for filter type 1.
        requestQuietly(ApiManager.getInstance().searchGoods(getAuthHeader(), categoryId, vipFilter, sortType, pageIndex, 10));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onData(String url, Object data) {
        super.onData(url, data);
        if (url.equals("/v1170/goods/search")) {
            NewListData response = (NewListData)data;
            // Page 1 clears the old items and ends the refresh spinner; later pages end the
            // load-more footer instead.
            if (pageIndex == 1) {
                goodsList.clear();
                mGoodsListView.stopRefreshing();
            } else {
                mGoodsListView.finishLoadingMore();
            }

            for (Product item : (List<Product>)response.list) {
                goodsList.add(item);
            }
            goodsAdapter.notifyDataSetChanged();
            if (scrollToTop && goodsList.size() > 0) {
                mGoodsListView.getInnerListView().scrollToPosition(0);
            }
            // Load-more stays on while fewer items than totalCount are held: with 25 in total, it
            // stays on after 10 and 20 items and turns off at 25.
            mGoodsListView.setCanLoadMore(goodsList.size() < response.totalCount);

            // An empty result shows the empty-goods message in place of the list.
            if (goodsList.size() == 0) {
                showEmptyMessage(R.string.empty_goods_in_category);
            } else {
                showContent();
            }
        }
        else if(url.equals("v2100/assignment/chapterinfo")){
            cataLogData = (CataLogData) data;
            // Any non-zero authorization_listen counts as authorised.
            boolean hasAuth = cataLogData.authorization_listen == 0  ? false : true;
            // A media_type of "2" opens ChapterDetailV2Activity and any other value opens
            // ChapterDetailActivity; with no cataLogInfo, nothing opens. chapterId must parse as
            // an int, or parseInt throws.
            if(cataLogData.cataLogInfo != null && TextUtils.equals(cataLogData.cataLogInfo.media_type,"2")){
                ChapterDetailV2Activity.start(getActivity(), cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info,hasAuth,"");
            }else if (cataLogData.cataLogInfo != null) {
                ChapterDetailActivity.start(getActivity(), cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info,hasAuth,"");
            }
        }
    }

    public CataLogData cataLogData;

    public final void showSortPopup() {
        // The popup is built only once, so the filter type at the first call fixes which options
        // show and the popup's width.
        if (sortPopup == null) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_in_category_popup, null);
            popupView.findViewById(R.id.time_minus_button).setOnClickListener(new SortOptionClickListener(this));
            popupView.findViewById(R.id.time_plus_button).setOnClickListener(new SortOptionClickListener2(this));
            popupView.findViewById(R.id.sales_minus_button).setOnClickListener(new SortOptionClickListener3(this));
            popupView.findViewById(R.id.sales_plus_button).setOnClickListener(new SortOptionClickListener4(this));
            if (filterType == 1) {
                popupView.findViewById(R.id.sales_minus_button).setVisibility(View.GONE);
                popupView.findViewById(R.id.sales_plus_button).setVisibility(View.GONE);
                sortPopup = new PopupWindow(popupView,
                        getResources().getDimensionPixelSize(R.dimen.goods_in_category_fragment_sort_popup), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popupView.findViewById(R.id.sales_minus_button).setVisibility(View.VISIBLE);
                popupView.findViewById(R.id.sales_plus_button).setVisibility(View.VISIBLE);
                sortPopup = new PopupWindow(popupView,
                        getResources().getDimensionPixelSize(R.dimen.sort_popup), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            //设置pop
            sortPopup.setTouchable(true);
            sortPopup.setOutsideTouchable(true);
            // An empty background drawable is set so that touches outside the popup dismiss it.
            sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // Each tap toggles the popup: a showing popup closes, otherwise SortPopupRunnable is
        // posted on mSortLayout to run later on the UI thread.
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            mSortLayout.post(new SortPopupRunnable(this));
        }
    }

    public static int getCategoryType(GoodsInCategoryFragment fragment) {
        return fragment.filterType;
    }

    public static List<Product> getProducts(GoodsInCategoryFragment fragment) {
        // Returns the live list rather than a copy, so changes made through it reach the adapter's
        // data.
        return fragment.goodsList;
    }

    public static String getApiCallback(GoodsInCategoryFragment fragment) {
        return fragment.getAuthHeader();
    }

    public static void setChapterInfoRequest(GoodsInCategoryFragment fragment, ApiRequest request) {
        // Lets an outside class issue a request through the given fragment.
        fragment.request(request);
    }
}
