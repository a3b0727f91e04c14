/*
 * Course search screen. search() sends a paged request for the current keyword, and onValueSet
 * fills the courseItems list, which CourseListAdapter2 displays. A general search with no results
 * falls through to a goods search. That search either shows its items under a banner quoting the
 * keyword or shows the empty view. The static isGoodsSearch flag records which endpoint produced
 * the current list, so load-more keeps paging the same one. When nothing is typed but the
 * launching intent carried a valid search word, type and jump target, search() opens that target
 * instead of querying.
 */
package com.norrevex.android.home.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.CourseItem;
import com.norrevex.android.model.R;
import com.norrevex.android.model.SearchKeyword;
import co.lujun.androidtagview.TagContainerLayout;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.CourseListAdapter2;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTagListener;
import unnamed.SearchTextWatcher2;

public class SearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener,
        ItemClickCallback {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;
    @BindView(R.id.search_clear)
    public View mClear;
    @BindView(R.id.edit_search)
    public EditText mEdit;
    @BindView(R.id.cancel)
    public TextView mCancel;
    @BindView(R.id.empty_view)
    public View mEmpty;
    @BindView(R.id.tag_layout)
    public View mTagLayout;
    @BindView(R.id.tag_container_layout)
    public TagContainerLayout mTagView;
    @BindView(R.id.nodata_view)
    public View mNoDataView;
    @BindView(R.id.nodata_text)
    public TextView mNoDataText;
    @BindView(R.id.activity_search_top_line)
    public View mTopLine;

    /**
     * The current query; search() sends a request only when it is non-empty.
     */
    public String keyword;
    public List<CourseItem> courseItems = new ArrayList<>();
    /**
     * A 1-based page number. onRefresh resets it to 1 and onLoadMore increments it; a page 1
     * response replaces courseItems rather than appending to it.
     */
    public int pageIndex = 1;
    public CourseListAdapter2 adapter;
    public CataLogData catalogData;
    /**
     * Passed unchanged to every goods search; nothing in this class changes it from empty.
     */
    public String sortOrder = "";
    /**
     * These three are read from intent extras in onActivityCreated; the literal string "null"
     * counts as absent.
     */
    public String searchWord = null;
    public String searchType = null;
    public String jumpObject = null;

    /**
     * Being static, this flag is shared by every instance and outlives the activity. It is true
     * when the shown list came from the goods endpoint.
     */
    public static boolean isGoodsSearch = false;

    @OnClick(R.id.cancel)
    public void clickCancel() {
        // Hides the keyboard before finishing. Any failure getting the service is swallowed, so
        // finish always runs.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
        }

        finish();
    }

    @OnClick(R.id.search_clear)
    public void clickClear() {
        // Clearing keyword as well as the text means a later search() sends no request, or opens
        // the intent's jump target if one was given.
        mEdit.setText("");
        keyword = "";
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.img_search)
    public void imgSearch() {
        // The search icon always starts from the general endpoint, even if the last result came
        // from goods search.
        isGoodsSearch = false;
        search();
    }

    /**
     * Must run after the content layout is set, because it uses the bound views. The adapter wraps
     * courseItems itself, so later changes to that list show after notifyDataSetChanged.
     */
    public final void initView() {
        mEdit.addTextChangedListener(new SearchTextWatcher2(this));
        mEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        mTagView.setOnTagClickListener(new SearchTagListener(this));
        adapter = new CourseListAdapter2(courseItems);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListItemClick(CourseListAdapter2.CourseItemRef courseItemRef) {
        CourseItem item = courseItemRef.item;
        if (!item.isSignUp()) {
            SystemCourseActivity.startProduct(this, CommonUtils.parseIntSafe(item.goodsId), "c737cc53c23423d3");
        } else {
            int courseId = CommonUtils.parseIntSafe(item.courseId);
            if (courseId > 0) {
                apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page and reruns search() with the same keyword and mode; the reply is
        // appended because pageIndex is no longer 1.
        pageIndex++;
        search();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        search();
    }

    public final void search() {
        // Jump mode is taken only when nothing is typed and all three extras are present and not
        // "null". Type "1" opens jumpObject as a web page, and "2" opens a product whose id is
        // parsed from it. Other types open nothing, and the method returns without searching in
        // every case.
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(searchWord) && !TextUtils.isEmpty(jumpObject) && !TextUtils.isEmpty(searchType) && !TextUtils.equals("null", searchWord) && !TextUtils.equals("null", jumpObject) && !TextUtils.equals("null", searchType)) {
            try {
                if (TextUtils.equals(searchType, "1")) {
                    WebViewActivityV2.startWebview(this, jumpObject);
                } else if (TextUtils.equals(searchType, "2")) {
                    SystemCourseActivity.startProduct(this, CommonUtils.parseIntSafe(jumpObject), "c737cc53c23423d3");
                }
            } catch (Exception e) {
            }
            return;
        }
        if (!TextUtils.isEmpty(keyword)) {
            if (isGoodsSearch) {
                // Goods search with a page size of 10 at the current pageIndex.
                apiRequestNoLoading(ApiManager.getInstance().searchGoodsV2700(getAuthorization(), "0", 0, 0, sortOrder, pageIndex, 10));
            } else {
                apiRequestNoLoading(ApiManager.getInstance().search(keyword, pageIndex));
            }
        }
    }

    /**
     * These static methods let other classes set the keyword, page and mode and trigger search();
     * each setter returns the value it stored.
     */
    public static String setKeyword(SearchActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    public static int setPageIndex(SearchActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static boolean setGoodsSearch(boolean goodsSearch) {
        isGoodsSearch = goodsSearch;
        return goodsSearch;
    }

    public static void startSearch(SearchActivity activity) {
        activity.search();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are set up before the extras are read. The hint shows the intent's search word
        // only under the same validity test that search() uses for jump mode. Finally the keyword
        // tags are requested.
        setContentLayout(R.layout.activity_search);
        hideToolbar();
        initView();
        searchWord = getIntent().getStringExtra("search_word");
        searchType = getIntent().getStringExtra("search_type");
        jumpObject = getIntent().getStringExtra("search_jump_object");
        if (!TextUtils.isEmpty(searchWord) && !TextUtils.isEmpty(jumpObject) && !TextUtils.isEmpty(searchType) && !TextUtils.equals("null", searchWord) && !TextUtils.equals("null", jumpObject) && !TextUtils.equals("null", searchType)) {
            mEdit.setHint(searchWord);
        } else {
            mEdit.setHint(R.string.hint_edit);
        }
        apiRequest(ApiManager.getInstance().getSearchKeywords(getAuthorization()));
    }

    @Override
    public void onValueSet(String url, Object object) {
        super.onValueSet(url, object);
        // Each keyword tag becomes a map holding its name and type. Tags of type "1" also get
        // direction 3 and the shared bitmap, which is decoded once before the loop.
        if (url.equals("v2/search/keywords")) {
            List<SearchKeyword> searchKeywords = (List<SearchKeyword>) object;
            if (!CommonUtils.isCollectionEmpty(searchKeywords)) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_bmp, options);
                for (SearchKeyword keyword : searchKeywords) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("tagName", keyword.name);
                    map.put("tagType", keyword.type);
                    if (TextUtils.equals(keyword.type, "1")) {
                        map.put("bitmap", bmp);
                        map.put("direction", 3);
                    }
                    list.add(map);
                }
                mTagView.setTagsForMap(list);
            }
        } else if (url.equals("v2/search")) {
            isGoodsSearch = false;
            NewListData newListData = (NewListData) object;
            // Page 1 clears the list and ends the pull-to-refresh; later pages end the load-more
            // instead.
            if (pageIndex == 1) {
                courseItems.clear();
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
            // Load-more stays on while courseItems, before this page is appended, holds fewer than
            // totalCount items.
            mListView.setCanLoadMore(courseItems.size() < newListData.totalCount);
            if (!CommonUtils.isCollectionEmpty(newListData.list)) {
                courseItems.addAll(newListData.list);
                adapter.notifyDataSetChanged();
            }
            mTagLayout.setVisibility(View.GONE);
            if (!CommonUtils.isCollectionEmpty(courseItems)) {
                mListView.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            } else {
                // No general results at all: falls back to a goods search at the same pageIndex,
                // whose reply arrives in the "/v2700/goods/search" branch.
                apiRequest(ApiManager.getInstance().searchGoodsV2700(getAuthorization(), "0", 0, 0, sortOrder, pageIndex, 10));
            }
            mNoDataView.setVisibility(View.GONE);
            mTopLine.setVisibility(View.GONE);
        } else if (url.equals("v2100/assignment/chapterinfo")) {
            this.catalogData = (CataLogData) object;
            // Any non-zero authorization_listen counts as bought. chapterId must parse as an int,
            // or parseInt throws.
            boolean isBought = (this.catalogData.authorization_listen != 0);
            ChapterDetailActivity.start(this, this.catalogData.cataLogInfo.id, Integer.parseInt(this.catalogData.chapterId), this.catalogData.cataLogInfo.share_info, isBought, "");
        } else if (url.equals("/v2700/goods/search")) {
            hideLoading();
            // Marks goods mode so that onLoadMore pages this endpoint.
            isGoodsSearch = true;
            NewListData newListData = (NewListData) object;
            if (pageIndex == 1) {
                courseItems.clear();
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
            mListView.setCanLoadMore(courseItems.size() < newListData.totalCount);
            if (!CommonUtils.isCollectionEmpty(newListData.list)) {
                courseItems.addAll(newListData.list);
                adapter.notifyDataSetChanged();
            }
            mTagLayout.setVisibility(View.GONE);
            if (!CommonUtils.isCollectionEmpty(courseItems)) {
                String temp = "暂未找到关于“" + keyword + "”的课程，你还可以学：";
                SpannableString spannableString = new SpannableString(temp);
                // The span runs from index 6, the opening quote mark, up to keyword.length() + 8
                // exclusive, just past the closing quote. With keyword "abc" it covers indices 6
                // to 10 and colours the quoted keyword black.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 6, keyword.length() + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mNoDataText.setText(spannableString);
                mNoDataView.setVisibility(View.VISIBLE);
                mTopLine.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            } else {
                // The goods search is empty as well, so the list is hidden and the empty view
                // shown.
                mListView.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onApiMessage(String url, String value) {
        super.onApiMessage(url, value);
        // A failed keyword-tags request hides the list and shows the empty view.
        if (url.equals("search/keywords")) {
            mListView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestDone(String state) {
        // After a general search request finishes, the tag area is hidden and a goods search is
        // sent with the loading indicator. Any other finished request shows the tag area again.
        if (state.equals("v2/search")) {
            mTagLayout.setVisibility(View.GONE);
            showLoading();
            apiRequest(ApiManager.getInstance().searchGoodsV2700(getAuthorization(), "0", 0, 0, sortOrder, pageIndex, 10));

        } else {
            mTagLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
