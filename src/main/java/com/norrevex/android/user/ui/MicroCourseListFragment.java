/*
 * Lists the current user's courses in pages of 20 with pull-to-refresh and load-more, grouped
 * under not-started, in-progress and ended labels. Refresh and load-more set page before loadData.
 * onData replaces or extends the shared items list depending on whether page is 1. Each Course is
 * wrapped in a CourseItem2 that carries a label only when its status differs from the row before.
 * An empty result shows an empty view with a button.
 */
package com.norrevex.android.user.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.api.model.response.AppliedCourseList;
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
import unnamed.MicroCourseHomeClickListener;

public class MicroCourseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
    , LoadMoreListener, ItemClickCallback {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    /**
     * Rows with their labels already worked out; the adapter is built over this same list.
     */
    public List<CourseListAdapter.CourseItem2> items = new ArrayList<>();

    public CourseListAdapter adapter;

    public int page = 1;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_listview);
        mListView.setVisibility(View.GONE);

        adapter = new CourseListAdapter(items);
        mListView.setAdapter(adapter);

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        loadData(true);
        return view;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        loadData(false);
    }

    public final void loadData(boolean showProgress) {

        doRequest(ApiManager.getInstance().getMyClassList(getUserId(), page, 20), showProgress);
    }

    @Override
    public void onData(String action, Object data) {
        if(action.equals("my/new/getmyclasslist/user_id/{user_id}/page/{page}/size/{size}")) {
            AppliedCourseList list = (AppliedCourseList)data;
            if(page == 1) {
                items.clear();
                mListView.stopRefreshing();
                // currentPage 1 of totalPage 2 keeps load-more on, and 2 of 2 turns it off.
                mListView.setCanLoadMore(!(list.currentPage >= list.totalPage));
            } else {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(!(list.currentPage >= list.totalPage));
            }

            if(!CommonUtils.isCollectionEmpty(list.data)) {
                // now is in seconds, so startTime and timeLength are compared as seconds.
                int now = (int) (System.currentTimeMillis() / 1000);
                // lastLabel starts as null for each response, so the first course of every loaded
                // page gets a label even if the page before ended with the same status.
                String lastLabel = null;
                String label;
                for (int i = 0; i < list.data.size(); i ++) {
                    Course course = list.data.get(i);

                    // With startTime 1000 and timeLength 600, now 900 is not started, 1300 is in
                    // progress and 1700 is ended.
                    if (course.startTime > now ) {
                        label = getString(R.string.label_unbegin);
                    } else if (course.startTime < now && course.startTime + course.timeLength > now) {
                        label = getString(R.string.label_going);
                    } else{
                        label = getString(R.string.label_is_end);
                    }

                    CourseListAdapter.CourseItem2 item;

                    // A section label is shown only where it differs from the previous item's
                    if (!CommonUtils.isEmpty(lastLabel) && CommonUtils.isEqual(lastLabel, label)) {
                        item = new CourseListAdapter.CourseItem2(course);
                    } else {
                        item = new CourseListAdapter.CourseItem2(course, label);
                    }

                    // Statuses A, A, B put labels on the first and third rows only.
                    items.add(item);
                    lastLabel = label;
                }
                // The adapter is notified once, after the whole page is added.
                adapter.notifyDataSetChanged();
            }

            if(CommonUtils.isCollectionEmpty(items)) {
                mListView.setVisibility(View.GONE);

                // The empty view gets a message, a button label and a click listener built from
                // this fragment.
                showEmptyView(R.string.string_microcourse_is_empty, R.string.mc_go_buy
                    , new MicroCourseHomeClickListener(this));
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
