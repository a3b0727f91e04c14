/*
 * Shows a paged, sortable list of course items for one category and opens a chapter screen when
 * chapter details come back. onCreate reads the category id, name and type from the arguments and
 * calls loadData. Pull-to-refresh resets pageIndex to 1, and load-more increments it. requestGoods
 * then chooses the label search or the sorted goods search. onData takes each reply by call name:
 * it clears the list on page 1, appends the rest, and decides whether more pages exist. A sort
 * popup built in createView, plus the sortMode and sortType fields, keep the sort bar icons and
 * bold text in step with the request parameters.
 */
package com.norrevex.android.category;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.model.R;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.CourseItem;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.CourseCardAdapter;
import unnamed.FirstSortClickListener;
import unnamed.FragmentMessageHandler;
import unnamed.GoodsItemClickListener;
import unnamed.GoodsListScrollListener;
import unnamed.LoadMoreListener;
import unnamed.SecondSortClickListener;
import unnamed.ShowSortPopupRunnable;
import unnamed.SortLabelClickListener;
import unnamed.SortTypeClickListener;
import unnamed.TabFragmentShowListener;
import unnamed.ThirdSortClickListener;

public class GoodsInCategoryFragmentV2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, TabFragmentShowListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.sort_lable_text)
    public TextView mSortLabelText;
    @BindView(R.id.sort_default_icon)
    public ImageView mSortDefaultImage;
    @BindView(R.id.sort_select_up)
    public ImageView mSelectUp;
    @BindView(R.id.sort_select_down)
    public ImageView mSelectDown;
    @BindView(R.id.goods_list_view)
    public RefreshLoadMoreListView mGoodsListView;
    @BindView(R.id.sort_layout)
    public View mSortLayout;
    /**
     * Backing list shared with goodsAdapter. onData changes it in place and then calls
     * notifyDataSetChanged, so replacing this object would leave the adapter showing the old list.
     */
    public List<CourseItem> courseItems = new ArrayList<>();
    public CourseCardAdapter goodsAdapter;
    /**
     * One-based page number. Value 1 makes onData clear the list and stop the refresh spinner. Any
     * higher value makes it append and finish load-more.
     */
    public int pageIndex = 1;
    /**
     * Sent as a search parameter. In refreshSortViews, 0 bolds the latest-publish item and 1 bolds
     * the create-time item. The initial 1 matches the bold create-time item set in createView.
     */
    public int sortType = 1;
    /**
     * Sent as a search parameter. 0 shows the default sort label and icon, while 8 and 9 show the
     * price-up and price-down labels. createView also passes it to the adapter as a string.
     */
    public int sortMode = 0;
    /**
     * When empty, loadData sends no request. onCreate sets it from the "category_id" argument, and
     * requestGoods overwrites it.
     */
    public String categoryId = "";
    public String categoryName = "";
    /**
     * The value "2" routes requestGoods to the label search. create removes a trailing ".0" or
     * ".00" so that "2.0" also matches.
     */
    public String categoryType = "";
    public String keyword;
    public int filterType = 0;
    /**
     * Set by requestGoods and read by onData. When true, onData jumps the inner list back to
     * position 0 after the reply is shown.
     */
    public boolean scrollToTop = false;
    public boolean flag = false;

    /**
     * sendMessage posts bundles to this handler, which is created with a reference to this
     * fragment.
     */
    public Handler handler = new FragmentMessageHandler(this);
    /**
     * The host activity, cast in onAttach. It stays null when the host does not implement
     * ActivityValueSetter. saveOperateMode calls it without a check, so that method needs such a
     * host.
     */
    public ActivityValueSetter listener;
    /**
     * Holds the current sort mode under "mOperateMode" and the sort type under "mSort". onData
     * rebuilds it on each search reply. onDestroy and onDestroyView empty it.
     */
    public Bundle operateArgs = new Bundle();

    /**
     * Toggles the sort popup. Before showing it, the popup icons are synced to sortMode: 8 shows
     * only the ascending icon and 9 only the descending one. For mode 0 the popup keeps the icons
     * createView set.
     */
    @OnClick(R.id.sort_layout)
    public void clickSort() {
        // PopupWindow applies focusability at show time, so it is set before any show happens.
        sortPopup.setFocusable(true);
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            if (sortMode == 8) {
                sortDefaultIcon.setVisibility(View.GONE);
                sortAscIcon.setVisibility(View.VISIBLE);
                sortDescIcon.setVisibility(View.GONE);
            } else if (sortMode == 9) {
                sortDefaultIcon.setVisibility(View.GONE);
                sortAscIcon.setVisibility(View.GONE);
                sortDescIcon.setVisibility(View.VISIBLE);
            }
            showSortPopup();
        }
    }

    /**
     * Brings the sort bar in line with sortType and sortMode. A sortType other than 0 or 1, or a
     * sortMode other than 0, 8 or 9, leaves the matching views as they were.
     */
    public void refreshSortViews() {
        TextView createTimeSortItem = (TextView) mView.findViewById(R.id.sort_create_time);
        TextView latesPublishSortItem = (TextView) mView.findViewById(R.id.sort_latest_publish);

        TextPaint poPublishPaint = latesPublishSortItem.getPaint();
        TextPaint createTimePaint = createTimeSortItem.getPaint();
        if (sortType == 0) {
            createTimePaint.setFakeBoldText(false);
            // Changing a TextPaint does not redraw the view on its own, so each paint change is
            // followed by postInvalidate.
            createTimeSortItem.postInvalidate();
            poPublishPaint.setFakeBoldText(true);
            latesPublishSortItem.postInvalidate();
        } else if (sortType == 1) {
            poPublishPaint.setFakeBoldText(false);
            latesPublishSortItem.postInvalidate();
            createTimePaint.setFakeBoldText(true);
            createTimeSortItem.postInvalidate();
        }

        if (sortMode == 0) {
            // Default mode shows a grey label with the default icon. Both price modes switch the
            // label to green and hide that icon.
            mSortLabelText.setTextColor(Color.parseColor("#999999"));
            mSortDefaultImage.setVisibility(View.VISIBLE);
            mSortLabelText.setText(R.string.text_sort_default);
            mSelectDown.setVisibility(View.GONE);
            mSelectUp.setVisibility(View.GONE);
        } else if (sortMode == 8) {
            mSortLabelText.setText(R.string.text_sort_price_up);
            mSortLabelText.setTextColor(Color.parseColor("#44C08C"));
            mSortDefaultImage.setVisibility(View.GONE);
            mSelectDown.setVisibility(View.VISIBLE);
            mSelectUp.setVisibility(View.GONE);
        } else if (sortMode == 9) {
            mSortLabelText.setTextColor(Color.parseColor("#44C08C"));
            mSortDefaultImage.setVisibility(View.GONE);
            mSortLabelText.setText(R.string.text_sort_price_down);
            mSelectDown.setVisibility(View.VISIBLE);
            mSelectUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        operateArgs = new Bundle();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // The cast throws when the host does not implement the callback. The catch leaves
            // listener null instead of failing the attach.
            listener = (ActivityValueSetter) context;
        } catch (Exception e) {
            // the host does not provide the callback
        }
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument falls back to an empty string when there are no arguments or the key is
        // missing. An empty id then makes loadData a no-op.
        categoryId = getArguments() != null && getArguments().containsKey("category_id") ? getArguments().getString("category_id") : "";
        categoryName = getArguments() != null && getArguments().containsKey("category_name") ? getArguments().getString("category_name") : "";
        categoryType = getArguments() != null && getArguments().containsKey("category_type") ? getArguments().getString("category_type") : "";

        // The first page is requested here, before createView has built the list view that onData
        // later fills.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        operateArgs = new Bundle();
        // mContentView is static and shared by every instance. It is cleared only if it still
        // holds this fragment's popup content, so a newer instance's view is not dropped.
        if (sortPopup != null && mContentView == sortPopup.getContentView()) {
            mContentView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // The first load-more after page 1 requests page 2. The reply then appends to the list
        // rather than replacing it.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    public void loadData() {
        // A null or empty category id sends nothing, so no reply or empty message follows.
        if (categoryId != null && !categoryId.isEmpty()) {
            loadCategory(categoryId);
        }
    }

    public void loadCategory(String categoryId) {

        // Reloading the current category keeps pageIndex and does not force a scroll. Switching,
        // for example from "12" to "15", resets to page 1 and forces a scroll to the top.
        // requestGoods then stores "15" as the current id.
        if (categoryId.equals(this.categoryId)) {
            requestGoods(categoryId, false);
        } else {
            pageIndex = 1;
            requestGoods(categoryId, true);
        }
    }


    public void sendMessage(Bundle data) {
        // obtainMessage ties the message to handler, so sendToTarget queues the bundle on that
        // handler's looper.
        Message message = handler.obtainMessage();
        message.setData(data);
        message.sendToTarget();
    }

    public void requestGoods(String categoryId, boolean scrollFirst) {
        // The id is stored first, so a later loadCategory compares against the category actually
        // requested.
        this.categoryId = categoryId;
        // Page 1 always scrolls to the top. A later page, for example 3 of the same category,
        // scrolls only when scrollFirst is true.
        scrollToTop = pageIndex == 1 ? true : scrollFirst;

        int actualFilter = filterType;

        // Type "2" searches labels by categoryName and keyword and sends no sort parameters. Every
        // other type sends sortMode, sortType, the id, the page and a page size of 10. onData
        // handles both replies the same way.
        if (TextUtils.equals(categoryType, "2")) {
            requestQuietly(ApiManager.getInstance().searchGoodsLabel(getAuthHeader(), categoryName ,"0",keyword, pageIndex));
        } else {
            requestQuietly(ApiManager.getInstance().searchGoodsV2700(getAuthHeader(), "0", sortMode, sortType, this.categoryId, pageIndex, 10));
        }
    }

    /**
     * Writes into the current operateArgs bundle and hands the same object to the host. It
     * requires a non-null listener.
     */
    public final void saveOperateMode(int sort, int operateMode) {
        operateArgs.putInt("mOperateMode", operateMode);
        operateArgs.putInt("mSort", sort);
        listener.setActivityValue(operateArgs);
    }

    public final void showSortPopup() {

        PopupWindow popupWindow = sortPopup;
        // For a price mode, the sort bar shows the up arrow while the popup is open.
        if (!(sortMode == 0)) {
            mSelectUp.setVisibility(View.VISIBLE);
            mSelectDown.setVisibility(View.GONE);
        }
        // Posting to mSortLayout defers the popup until the view's queue runs, on the UI thread
        // after the current pass.
        mSortLayout.post(new ShowSortPopupRunnable(this));
    }

    /**
     * Builds a fragment whose arguments onCreate reads back, with null strings stored as "". In
     * categoryType ".00" is stripped before ".0": "2.00" becomes "2", whereas stripping ".0" first
     * would give "20".
     */
    public static GoodsInCategoryFragmentV2 create(int factType, String cateogyId, String categoryName, String categoryType) {
        GoodsInCategoryFragmentV2 fragment = new GoodsInCategoryFragmentV2();

        Bundle args = new Bundle();
        args.putInt("filter_type", factType);
        args.putString("category_id", cateogyId == null ? "" : cateogyId);
        args.putString("category_name", categoryName == null ? "" : categoryName);
        args.putString("category_type", categoryType == null ? "" : categoryType.replace(".00", "").replace(".0", ""));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Popup icons and window, created in createView and updated by clickSort.
     */
    public ImageView sortDefaultIcon;
    public ImageView sortAscIcon;
    public ImageView sortDescIcon;
    public PopupWindow sortPopup;

    /**
     * Static, so it holds the popup content view of the most recently created instance across all
     * fragments of this class.
     */
    public static View mContentView;

    /**
     * Root of the fragment layout. refreshSortViews looks up the two sort items inside it.
     */
    public View mView;

    @Override
    public View createView(LayoutInflater inflater) {
        // The popup is built before the fragment layout is inflated and bound. Its content view is
        // stored in the static field and checked in onDestroyView.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_sort_item, null);
        sortDefaultIcon = (ImageView) mContentView.findViewById(R.id.sort_popup_default_icon);
        sortAscIcon = (ImageView) mContentView.findViewById(R.id.sort_asc_icon);
        sortDescIcon = (ImageView) mContentView.findViewById(R.id.sort_desc_icon);
        sortPopup = new PopupWindow(mContentView, getResources().getDimensionPixelSize(R.dimen.dp90), ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopup.setTouchable(true);
        sortPopup.setOutsideTouchable(true);
        // An empty BitmapDrawable background lets the outside-touch setting dismiss the popup on
        // older platform versions.
        sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Bound fields such as mGoodsListView are used only after this call.
        mView = inflateAndBind(inflater, (R.layout.goods_in_category_fragment_v2));
        // The adapter receives sortMode as a string once, at creation.
        goodsAdapter = new CourseCardAdapter(courseItems, String.valueOf(sortMode), keyword);
        mGoodsListView.setAdapter(goodsAdapter);
        mGoodsListView.setOnRefreshListener(this);
        mGoodsListView.setOnLoadMoreListener(this);
        mGoodsListView.setOnScrollListener(new GoodsListScrollListener(this));
        TextView createTimeSortItem = (TextView) mView.findViewById(R.id.sort_create_time);
        TextView latesPublishSortItem = (TextView) mView.findViewById(R.id.sort_latest_publish);

        // Create-time starts bold to match the initial sortType of 1. The shared paint is also
        // handed to the latest-publish listener.
        TextPaint paint = createTimeSortItem.getPaint();
        paint.setFakeBoldText(true);
        createTimeSortItem.setOnClickListener(new SortTypeClickListener(this, latesPublishSortItem, createTimeSortItem));
        latesPublishSortItem.setOnClickListener(new SortLabelClickListener(this, paint, createTimeSortItem, latesPublishSortItem));
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
        if (sortMode == 0) {
            sortDefaultIcon.setVisibility(View.VISIBLE);
            sortAscIcon.setVisibility(View.GONE);
            sortDescIcon.setVisibility(View.GONE);
        }
        // Each of the three popup rows gets its own listener holding this fragment.
        mContentView.findViewById(R.id.sort_default).setOnClickListener(new FirstSortClickListener(this));
        mContentView.findViewById(R.id.sort_asc).setOnClickListener(new SecondSortClickListener(this));
        mContentView.findViewById(R.id.sort_desc).setOnClickListener(new ThirdSortClickListener(this));

        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabFragmentShow() {

    }

    /**
     * Both search replies are handled identically. On page 1 the list is replaced and the refresh
     * ends; otherwise items are appended and load-more ends.
     */
    @Override
    public void onData(String callName, Object result) {
        super.onData(callName, result);
        if (callName.equals("/v2700/goods/search")) {
            operateArgs = new Bundle();
            operateArgs.putInt("mOperateMode", sortMode);
            operateArgs.putInt("mSort", sortType);
            NewListData data = (NewListData) result;

            if (pageIndex == 1) {
                courseItems.clear();
                mGoodsListView.stopRefreshing();
            } else {
                mGoodsListView.finishLoadingMore();
            }

            for (CourseItem goodsItem : (List<CourseItem>) data.list) {
                courseItems.add(goodsItem);
            }
            goodsAdapter.notifyDataSetChanged();
            if (scrollToTop && courseItems.size() > 0) {
                mGoodsListView.getInnerListView().scrollToPosition(0);
            }
            // More pages exist while pageIndex is below ceil(totalCount / 10). For example, with
            // 25 items there are 3 pages, so load-more turns off after page 3. With 0 items the
            // result is 0, so it is off at once and the empty message shows.
            mGoodsListView.setCanLoadMore(pageIndex < Math.ceil(data.totalCount * 1.0 / 10));
            if (courseItems.size() == 0) {
                showEmptyMessage(R.string.text_category_no_goods);
            } else {
                showContent();
            }
        } else if (callName.equals("/v2700/goods/search-label")) {
            operateArgs = new Bundle();
            operateArgs.putInt("mOperateMode", sortMode);
            operateArgs.putInt("mSort", sortType);
            NewListData data = (NewListData) result;

            if (pageIndex == 1) {
                courseItems.clear();
                mGoodsListView.stopRefreshing();
            } else {
                mGoodsListView.finishLoadingMore();
            }

            for (CourseItem goodsItem : (List<CourseItem>) data.list) {
                courseItems.add(goodsItem);
            }
            goodsAdapter.notifyDataSetChanged();
            if (scrollToTop && courseItems.size() > 0) {
                mGoodsListView.getInnerListView().scrollToPosition(0);
            }
            mGoodsListView.setCanLoadMore(pageIndex < Math.ceil(data.totalCount * 1.0 / 10));
            if (courseItems.size() == 0) {
                showEmptyMessage(R.string.text_category_no_goods);
            } else {
                showContent();
            }
        } else if (callName.equals("v2100/assignment/chapterinfo")) {
            // A nonzero authorization_listen sets old_url. Media type "2" opens
            // ChapterDetailV2Activity and any other type opens ChapterDetailActivity. A null
            // cataLogInfo opens nothing. Integer.parseInt throws when chapterId is not numeric.
            cataLogData = (CataLogData) result;
            boolean old_url = cataLogData.authorization_listen == 0 ? false : true;
            if (cataLogData.cataLogInfo != null && TextUtils.equals(cataLogData.cataLogInfo.media_type, "2")) {
                ChapterDetailV2Activity.start(getActivity(),cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info, old_url, "");
            } else if (cataLogData.cataLogInfo != null) {
                ChapterDetailActivity.start(getActivity(), cataLogData.cataLogInfo.id,Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info, old_url, "");
            }
        }
    }

    /**
     * Last chapter-info reply received by onData.
     */
    public CataLogData cataLogData;
}
