/*
 * Shows the current user's saved topics as a paged list with pull-to-refresh and load-more, and
 * opens a topic's detail screen on tap. createView binds the list, puts the adapter over the
 * shared topics list and requests page 1. onRefresh and onLoadMore set page and then call
 * loadData. onData reads page again to decide whether the response replaces or extends topics, so
 * page must be set before each request goes out.
 */
package com.norrevex.android.user.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.Topic;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;
import unnamed.TopicListAdapter;

public class CollectTopicListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
    , LoadMoreListener, ItemClickCallback {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    /**
     * Backing list handed to the adapter; it is changed in place, and the adapter shows the
     * changes after notifyDataSetChanged.
     */
    public List<Topic> topics = new ArrayList<>();

    public TopicListAdapter adapter;

    /**
     * 1-based page number sent with the next request and checked in onData to choose between
     * replacing and appending.
     */
    public int page = 1;

    public static CollectTopicListFragment newInstance() {
        return new CollectTopicListFragment();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_listview);
        // Stays hidden until onData knows whether there is anything to show.
        mListView.setVisibility(View.GONE);

        adapter = new TopicListAdapter(topics, false);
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

        // Requests pages of 10 favorites for the current user.
        doRequest(ApiManager.getInstance().getFavoritesPageType1(getUserId(), page, 10), showProgress);
    }

    @Override
    public void onData(String action, Object data) {
        // Only the favorites response is handled here; other actions reaching this callback are
        // ignored.
        if(action.equals("favorites/new/getFavoritesListPage/type/1/user_id/{user_id}/page/{page}/size/{size}")) {
            ListData<Topic> list = (ListData<Topic>)data;
            if(page == 1) {
                topics.clear();
                mListView.stopRefreshing();
                // Load-more stays on while pages remain: currentPage 2 of totalPage 3 gives true,
                // and 3 of 3 gives false.
                mListView.setCanLoadMore(!(list.currentPage >= list.totalPage));
            } else {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(!(list.currentPage >= list.totalPage));
            }

            // Items are added after the page-1 clear, so a refresh replaces the list and later
            // pages extend it.
            if(!CommonUtils.isCollectionEmpty(list.data)) {
                topics.addAll(list.data);
                adapter.notifyDataSetChanged();
            }

            if(CommonUtils.isCollectionEmpty(topics)) {
                mListView.setVisibility(View.GONE);
                showEmptyMessage(R.string.hint_your_collect_empty);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the topic up through the fragment's own adapter field rather than the callback's
        // adapter parameter.
        Topic item = this.adapter.getItem(position);
        TopicDetailActivity.start(getContext(), item.id);
    }
}
