/*
 * A fragment that shows a pull-to-refresh, load-more list of system courses. createView inflates
 * and binds the layout, hides the list, and wraps systemCourses in a TaskListAdapter. It registers
 * itself as the refresh, load-more and item-click listener and starts the first load. The page
 * field is shared by the paging callbacks: refresh sets it back to 1 and load-more increments it
 * before each load.
 */
package com.norrevex.android.user.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.SystemCourse;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;
import unnamed.TaskListAdapter;

/**
 * 课程列表
 */
public class SystemCourseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemClickCallback {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;
    @BindView(R.id.tip_layout)
    public View mTipLayout;

    public TaskListAdapter adapter;
    public List<SystemCourse> systemCourses = new ArrayList<>();
    /**
     * Page counter for loads: after a refresh it is 1, and two load-mores then move it to 2 and
     * then 3.
     */
    public int page = 1;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_svc_system_course_list);
        mListView.setVisibility(View.GONE);
        adapter = new TaskListAdapter(systemCourses);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);

        // Only this first load passes true for showLoading; refresh and load-more pass false.
        loadData(true);

        return view;
    }

    public final void loadData(boolean showLoading) {

    }

    @Override
    public void onLoadMore() {
        // The increment comes before the load, so the load sees the next page number.
        page++;
        loadData(false);

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before loading starts paging again from the first page.
        page = 1;
        loadData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
