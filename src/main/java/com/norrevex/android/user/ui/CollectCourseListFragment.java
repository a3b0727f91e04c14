/*
 * Lists a user's favorite courses ten per page, with pull-to-refresh and load-more. page is shared
 * state: refresh sets it to 1, load-more increments it, and onData reads it to choose between
 * clearing the list and appending to it. The list stays hidden until a reply arrives, and an empty
 * result shows a message instead.
 */
package com.norrevex.android.user.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.Course;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.CourseListAdapter;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;

/**
 * 收藏页面——课程Fragment
 */
public class CollectCourseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , LoadMoreListener, ItemClickCallback {

    /**
     * Shared with the adapter. onData changes it in place and then notifies, so the list object
     * must not be replaced.
     */
    public List<Course> courses = new ArrayList<>();
    public CourseListAdapter adapter;
    /**
     * 1-based number of the page being requested.
     */
    public int page = 1;

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflateAndBind(inflater, R.layout.fragment_collect_course_list);
        // Hidden until onData chooses between the list and the empty message.
        mListView.setVisibility(View.GONE);
        adapter = new CourseListAdapter(courses);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        // The first load passes true; refresh and load-more pass false. doRequest receives this
        // flag.
        loadCourses(true);
        return contentView;
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so onData sees the number of the page being loaded.
        page++;
        loadCourses(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCourses(false);
    }

    public final void loadCourses(boolean debug) {
        doRequest(ApiManager.getInstance().getFavoritesPageType2(getUserId(), page, 10), debug);
    }

    @Override
    public void onData(String key, Object value) {
        if (key.equals("favorites/new/getFavoritesListPage/type/2/user_id/{user_id}/page/{page}/size/{size}")) {
            ListData remoteData = (ListData) value;
            // A page-1 reply is a first load or a refresh: it drops the old items and stops the
            // refresh indicator.
            if (page == 1) {
                courses.clear();
                mListView.stopRefreshing();
                mListView.setCanLoadMore(remoteData.currentPage < remoteData.totalPage);
            } else {
                mListView.finishLoadingMore();
                // More pages load only while currentPage < totalPage: page 2 of 3 allows more,
                // page 3 of 3 stops.
                mListView.setCanLoadMore(remoteData.currentPage < remoteData.totalPage);
            }
            // An empty page still reaches the check below, so a page-1 reply with no data leaves
            // courses empty and shows the empty message.
            if (!CommonUtils.isCollectionEmpty(remoteData.data)) {
                courses.addAll(remoteData.data);
                adapter.notifyDataSetChanged();
            }
            if (CommonUtils.isCollectionEmpty(courses)) {
                mListView.setVisibility(View.GONE);
                showEmptyMessage(R.string.empty_collect_course_list);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
