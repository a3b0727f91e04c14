/*
 * Shows the user's assignments as a paged list with pull-to-refresh and load-more. pageNo is the
 * shared state. Refresh resets it to 1 and load-more increments it before the same request is sent
 * with a page size of 20. onValueSet uses pageNo to decide whether to replace or extend taskList.
 * Afterwards it shows the list, or hides it and shows an empty view.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.SystemCourse;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.BackToHomeClickListener;
import unnamed.CommonUtils;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;
import unnamed.TaskListAdapter;

public class MyTaskListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemClickCallback
{
    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;
    
    /**
     * The adapter is built on this same list object, so onValueSet changes it in place and does
     * not replace it.
     */
    public List<SystemCourse> taskList = new ArrayList<>();
    
    /**
     * Always holds the page most recently requested, because the two listener methods change it
     * before calling loadTasks.
     */
    public int pageNo = 1;

    public TaskListAdapter adapter;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        setContentLayout(R.layout.activity_my_task_list);
        setToolbarTitle(R.string.title_my_task_list);
        
        // The list stays hidden until the first response decides between showing rows and showing
        // the empty view.
        mListView.setVisibility(View.GONE);
        adapter = new TaskListAdapter(taskList);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        
        // The first page is loaded with the loading indicator; refresh and load-more use
        // loadTasks, which does not show it.
        apiRequest(ApiManager.getInstance().getAssignmentList(getMTUserId(), pageNo, 20));
    }

    @Override
    public void onLoadMore()
    {
        // Incremented before the request, so the response handler sees pageNo > 1 and appends.
        pageNo += 1;
        loadTasks();
    }

    @Override
    public void onRefresh()
    {
        pageNo = 1;
        loadTasks();
    }

    public final void loadTasks()
    {
        apiRequestNoLoading(ApiManager.getInstance().getAssignmentList(getMTUserId(), pageNo, 20));
    }
    

    @Override
    public void onValueSet(String requestUrl, Object response)
    {
        if (requestUrl.equals("index/new/myAssignmentList/user_id/{user_id}/page/{page}/size/{size}"))
        {
            ListData listData = (ListData) response;
            // Page 1 replaces the list and later pages append. currentPage 2 of totalPage 2 stops
            // further loads.
            if (pageNo == 1)
            {
                taskList.clear();
                mListView.stopRefreshing();
                // The same check as in the else branch, with numbers: currentPage 1 of totalPage 3
                // allows more loads.
                mListView.setCanLoadMore(listData.currentPage < listData.totalPage);
            }
            else
            {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(listData.currentPage < listData.totalPage);
            }
            // The adapter is notified only when rows were added.
            if (!CommonUtils.isCollectionEmpty(listData.data))
            {
                taskList.addAll(listData.data);
                adapter.notifyDataSetChanged();
            }
            
            if (CommonUtils.isCollectionEmpty(taskList))
            {
                mListView.setVisibility(View.GONE);
                // The empty view receives a click listener built from this activity.
                showEmptyView(R.string.my_task_list_activity_empty_my_task_list, R.string.empty_my_task_list, new BackToHomeClickListener(this));
            }
            else
            {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        
    }
}
