/*
 * Lists the courses tagged with one label, 10 per page, with pull-to-refresh and load-more. Both
 * requests send the label, mode and sort order taken from the Intent, and one onValueSet path adds
 * each page to courseItems. Tapping a course posts a CourseClickEvent. For an enrolled course, a
 * chapter-info request follows, and its response opens one of two chapter screens depending on
 * media type; for any other course, the product page opens at once. pageNumber is shared by
 * refresh, load-more and the response handler, which uses it to tell a first page from a later
 * one.
 */
package com.norrevex.android.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CataLogInfo;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.CourseItem;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseCommonListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.CommonUtils;
import unnamed.CourseAdapter;
import unnamed.CourseLabelScrollListener;

public class CourseLabelActivity extends BaseCommonListActivity<CourseItem>
{
    /**
     * Set at creation and passed to each CourseAdapter; it keeps pointing at the last created
     * instance.
     */
    public static CourseLabelActivity instance;
    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;
    public String label;
    public String operationMode;
    public String sortOrder;
    public CourseAdapter adapter;
    public List<CourseItem> courseItems = new ArrayList<>();
    public int pageNumber = 1;
    public CataLogData catalogData;
    public boolean isClick = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        instance = this;
        setContentLayout(R.layout.activity_course_label);

        Intent intent = getIntent();
        label = intent.getStringExtra("course_label");
        // getStringExtra gives null when the extra is absent; the catch leaves operationMode null
        // if the lookup throws.
        try
        {
            operationMode = intent.getStringExtra("course_label_operation_mode");
        }
        catch (Exception e)
        {
        }
        sortOrder = intent.getStringExtra("course_label_sort");
        setToolbarTitle(label);

        initView();
    }

    @Override
    public boolean isEventBusEnabled()
    {
        return true;
    }

    @Override
    public boolean isFloatBallEnabled()
    {
        return true;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        // This adapter also wraps courseItems, but the list view shows the one built in initView.
        return new CourseAdapter(courseItems, instance);
    }

    @Override
    public ApiRequest createRequest()
    {
        // The mode and sort are fixed here at "new" and "0", while loadCourses sends the values
        // from the Intent.
        return ApiManager.getInstance().searchGoodsLabel(getAuthorization(), label, "new", "0", pageNumber);
    }

    public final void initView()
    {
        // instance must be set already; onActivityCreated sets it just before calling initView.
        adapter = new CourseAdapter(courseItems, instance);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new CourseLabelScrollListener(this));

        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListItemClick(CourseAdapter.CourseClickEvent event)
    {
        CourseItem courseItem = event.courseItem;

        if (courseItem.isSignUp())
        {
            // A course id that does not parse to a positive number sends no request.
            int courseId = CommonUtils.parseIntSafe(courseItem.courseId);
            if (courseId > 0)
            {
                // The reply comes back in onValueSet as "v2100/assignment/chapterinfo", which
                // picks the chapter screen to open.
                apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
            }
        }
        else
        {
            int goodsId = CommonUtils.parseIntSafe(courseItem.goodsId);
            SystemCourseActivity.startProduct(this, goodsId, "ad12cee500fd4566");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Going up also closes the open SystemCourseActivity, if there is one, so both screens
            // are left together.
            Activity systemCourseActivity = SystemCourseActivity.instance;
            if (systemCourseActivity != null)
            {
                systemCourseActivity.finish();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh()
    {
        pageNumber = 1;
        loadCourses();
    }

    @Override
    public void onLoadMore()
    {
        // Advanced before the request because loadCourses sends the current pageNumber.
        pageNumber = pageNumber + 1;

        loadCourses();
    }

    public final void loadCourses()
    {
        apiRequest(ApiManager.getInstance().searchGoodsLabel(getAuthorization(), label, operationMode, sortOrder, pageNumber));
    }

    @Override
    public void onValueSet(String action, Object response)
    {
        super.onValueSet(action, response);
        if (action.equals("/v2700/goods/search-label"))
        {
            NewListData<CourseItem> listData = (NewListData<CourseItem>) response;
            if (pageNumber == 1)
            {
                // Page 1 replaces the list, so refreshing does not duplicate items.
                courseItems.clear();
                mListView.stopRefreshing();
            }
            else
            {
                mListView.finishLoadingMore();
            }
            // 每页 10 条，未到最后一页时可继续加载
            mListView.setCanLoadMore(pageNumber < Math.ceil(listData.totalCount * 1.0 / 10));

            // 列表数据视图赋值
            if (!CommonUtils.isCollectionEmpty(listData.list))
            {
                courseItems.addAll(listData.list);
                adapter.notifyDataSetChanged();
            }

            // Checked after merging, so the empty view shows only when no course has been loaded
            // at all, for example when page 1 has totalCount 0.
            if (CommonUtils.isCollectionEmpty(courseItems))
            {
                showEmptyView(R.string.empty_goods_in_category, R.drawable.ic_empty_course_label);
                mListView.setVisibility(View.GONE);
            }
            else
            {
                mListView.setVisibility(View.VISIBLE);
            }
        }
        else if (action.equals("v2100/assignment/chapterinfo"))
        {
            catalogData = (CataLogData) response;
            boolean isAuthorize;
            // Any nonzero authorization_listen counts as authorized.
            if (catalogData.authorization_listen == 0)
            {
                isAuthorize = false;
            }
            else
            {
                isAuthorize = true;
            }
            CataLogInfo cataLogInfo = catalogData.cataLogInfo;
            // Media type "2" opens ChapterDetailV2Activity and any other type opens
            // ChapterDetailActivity; a null cataLogInfo opens nothing, and a chapterId that is not
            // numeric makes parseInt throw.
            if (cataLogInfo != null && TextUtils.equals("2", cataLogInfo.media_type))
            {
                ChapterDetailV2Activity.start(CourseLabelActivity.this, catalogData.cataLogInfo.id, Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info, isAuthorize, "");
            }
            else if (cataLogInfo != null)
            {
                ChapterDetailActivity.start(CourseLabelActivity.this, catalogData.cataLogInfo.id, Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info, isAuthorize, "");
            }
        }
    }

    @Override
    public void onApiMessage(String action, String message)
    {
        super.onApiMessage(action, message);
    }

    /**
     * Clicks arriving here are ignored; opening a course is done in onListItemClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
    }

}
