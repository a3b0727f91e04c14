/*
 * Shows a refreshable course list for one operation mode, with the layout, the request and the
 * parsing all chosen by the style type passed in the fragment arguments. onCreate reads the
 * arguments, and createView binds the list, attaches an adapter over the shared items and
 * trainingItems lists, and starts the first load. onData routes each response by its request URL:
 * the paged index search fills items, the mini search converts raw maps into CourseCategory
 * objects, and training results fill trainingItems and rebuild the list header. A login event
 * resets paging to page 1 and reloads.
 */
package com.norrevex.android.study.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.model.R;
import com.norrevex.android.model.event.LoginSuccessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.CommonUtils;
import unnamed.CourseCategoryAdapter2;
import unnamed.CourseCategoryAdapter3;
import unnamed.CourseCategoryLoader;
import unnamed.FloatBarScrollListener;
import unnamed.GridSpacingDecoration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.NetworkUtils2;
import unnamed.NumberTypeAdapter;

public class CourseCategorySubFragment extends BaseCourseFragment {

    /**
     * Assigned by the generated view binding inside inflateAndBind, so it is null until createView
     * has inflated a layout and null again after unbind.
     */
    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;
    public CourseCategoryAdapter2 adapter;
    public RecyclerView recyclerView;
    public CourseCategoryAdapter3 gridAdapter;

    /**
     * Value "3" selects the mini layout and mini request, "2" selects the training-header variant,
     * and anything else, including the empty default, selects the plain paged index search.
     */
    public String styleTypeId;
    public String operationModeId;
    public String operationModeName;
    /**
     * Both lists are handed to the adapter as references, so onData mutates them in place and then
     * notifies the adapter instead of rebuilding it.
     */
    public List<CourseCategory> items = new ArrayList<>();
    public List<CourseCategory> trainingItems = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater) {
        View view = null;
        // Each of the three layouts must contain a view with id listview, because the binding
        // requires it.
        if (TextUtils.equals(styleTypeId, "2")) {
            view = inflateAndBind(inflater, R.layout.fragment_course_category_sub);
        }else if (TextUtils.equals(styleTypeId, "3")) {
            view = inflateAndBind(inflater, R.layout.course_category_sub_fragment_fragment_course_category_sub);
        }else {
            view = inflateAndBind(inflater, R.layout.course_category_sub_fragment_fragment_course_category_sub_2);
        }
        // The listeners can only be set here, after inflateAndBind, because mListView is assigned
        // by the binding.
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        adapter = new CourseCategoryAdapter2(getActivity(), styleTypeId, operationModeName, items, trainingItems);
        mListView.setAdapter(adapter);
        // The first load uses whatever the page field currently holds; createRequest then picks
        // the endpoint by style type.
        loadPage(page, true);
        mListView.setOnScrollListener(new FloatBarScrollListener(this));
        return view;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public ApiRequest createRequest(int page) {
        // Style "2" also sends a quiet training request with the first page and then falls
        // through to the index search. Its result arrives separately in onData and becomes the
        // list header. It is not returned, so it never drives paging.
        if (TextUtils.equals(styleTypeId, "2") && page == 1) {
            requestQuietly(ApiManager.getInstance().searchTrainingGoods(getAuthHeader(), operationModeId, 1));
        }
        if (TextUtils.equals(styleTypeId, "3")) {
            return ApiManager.getInstance().searchGoodsMini(getAuthHeader(), operationModeId);
        }
        return ApiManager.getInstance().searchGoodsIndex(getAuthHeader(), operationModeId, super.page);
    }

    /**
     * Inflates a fresh header on every call and fills its two-column grid only when trainingItems
     * is non-empty, with 5dp of top and bottom spacing and none at the sides. Each call replaces
     * recyclerView and gridAdapter with new instances bound to the same trainingItems list.
     */
    public final View createTrainingHeader() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View header = inflater.inflate(R.layout.layout_course_category_sub_header, null);
        if (!CommonUtils.isCollectionEmpty(trainingItems)) {
            recyclerView = (RecyclerView) header.findViewById(R.id.recycler_view);
            HashMap<String, Integer> decorationMap = new HashMap<>();
            decorationMap.put("top_decoration", NetworkUtils2.dp2px(getContext(), 5f));
            decorationMap.put("bottom_decoration", NetworkUtils2.dp2px(getContext(), 5f));
            decorationMap.put("left_decoration", NetworkUtils2.dp2px(getContext(), 0f));
            decorationMap.put("right_decoration", NetworkUtils2.dp2px(getContext(), 0f));
            recyclerView.addItemDecoration(new GridSpacingDecoration(decorationMap));
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(mGridLayoutManager);
            gridAdapter = new CourseCategoryAdapter3(getContext(), trainingItems);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
        }
        return header;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key falls back to an empty string when the arguments or the key are missing, so the
        // style checks then choose the default layout and request.
        styleTypeId = getArguments() != null && getArguments().containsKey("style_type_id") ? getArguments().getString("style_type_id") : "";
        operationModeId = getArguments() != null && getArguments().containsKey("operation_mode_id") ? getArguments().getString("operation_mode_id") : "";
        operationModeName = getArguments() != null && getArguments().containsKey("operation_mode_name") ? getArguments().getString("operation_mode_name") : "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Reloads only when isLogin2 returns true; otherwise the event is ignored.
        if (isLogin2()) {
            reloadFirstPage();
        }
    }

    /**
     * 刷新第一页
     */
    public void reloadFirstPage() {
        // Resetting page to 1 makes onData take its clearing branches, so the reload replaces the
        // list instead of appending to it.
        page = 1;
        loadPage(page, true);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onData(String url, Object result) {
        super.onData(url, result);
        boolean hasMore = false;
        if (url.equals("/v2730/goods/index-search")) {
            NewListData data = (NewListData) result;
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                items.clear();
            }
            List<CourseCategory> list = data.list;
            if (!CommonUtils.isCollectionEmpty(list)) {
                items.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // Assumes 10 results per page: totalCount 25 gives ceil(2.5) = 3 pages, so page 2
            // allows load-more and page 3 does not.
            double totalCount = data.totalCount;
            double ceil = Math.ceil(totalCount / 10);
            hasMore = page < ceil;
            mListView.setCanLoadMore(hasMore);

            // Page 1 came from a refresh, so its indicator is stopped; later pages came from
            // load-more and finish that instead.
            if (page == 1) {
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
        } else if (url.equals("/v2730/goods/index-search-mini")) {
            // The mini result is a raw list of Gson maps, not typed objects; each element is cast
            // to LinkedTreeMap below, so any other element type throws ClassCastException.
            List list = (List) result;
            if (page == 1) {
                items.clear();
            }
            Gson jsonParser = null;
            GsonBuilder gson = new GsonBuilder();
            //注册自定义类型适配器
            gson.registerTypeAdapter(new CourseCategoryLoader(this).getType(), new NumberTypeAdapter());

            jsonParser = gson.create();
            if (!CommonUtils.isCollectionEmpty(list)) {
                List<CourseCategory> courseIndexInfos = new ArrayList<>();
                for (int i = 0; i < (list).size(); i++) {
                    //先转成json字符串，再解析为CourseCategory
                    String string = jsonParser.toJsonTree((LinkedTreeMap) list.get(i)).getAsJsonObject().toString();
                    courseIndexInfos.add(jsonParser.fromJson(string, CourseCategory.class));
                }
                items.addAll(courseIndexInfos);
            }
            adapter.notifyDataSetChanged();
            // The mini search is a single unpaged result, so load-more is switched off and only
            // the refresh indicator is stopped.
            mListView.setCanLoadMore(false);
            mListView.stopRefreshing();
        } else if (url.equals("/v2730/goods/index-search-training")) {
            NewListData data = (NewListData) result;

            if (page == 1) {
                trainingItems.clear();
            }
            //增加列表头
            List<CourseCategory> list = data.list;
            if (!CommonUtils.isCollectionEmpty(list)) {
                // Results are appended in reverse order of the response, so the last item returned
                // appears first in the grid.
                for (int i = list.size() - 1; i >= 0; i--) {
                    trainingItems.add(list.get(i));
                }
                // Removing all headers before adding keeps exactly one training header on the list
                // after each non-empty result.
                adapter.removeAllHeaderView();
                adapter.addHeaderView(createTrainingHeader());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onErrorCode(String reqUrl, int errorCode) {
        super.onErrorCode(reqUrl, errorCode);
    }
}
