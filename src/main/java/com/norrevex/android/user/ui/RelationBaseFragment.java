/*
 * Common base for the two relation list fragments. It takes the user id from the fragment
 * arguments and merges each page of the follow or follower list response into the shared users
 * list. refreshData and loadMoreData only move pageIndex; subclasses read userId and pageIndex
 * when they build their request.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
import android.os.Bundle;

import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.ui.base.BaseUserListFragment;

import unnamed.CommonUtils;

public abstract class RelationBaseFragment extends BaseUserListFragment {
    public int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Without arguments userId stays 0.
            userId = getArguments().getInt("user_id");
        }
    }

    @Override
    public void onData(String apiPath, Object data) {
        if(apiPath.equals("my/new/getfocuslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}")
                || apiPath.equals("my/new/getfanslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}")) {
            ListData listData = (ListData) data;
            // Page 1 is a refresh, so earlier results are dropped before the new page is added;
            // later pages append.
            if(pageIndex == 1) {
                users.clear();
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }

            if(!CommonUtils.isCollectionEmpty(listData.data)) {
                users.addAll(listData.data);
                adapter.notifyDataSetChanged();
            }

            // An empty page ends paging. For example, if page 1 returns 20 users and page 2
            // returns none, load-more is switched off and the 20 users stay.
            if(CommonUtils.isCollectionEmpty(listData.data)) {
                mListView.setCanLoadMore(false);
            }

            // This checks the whole list, so the empty message appears only when no page since the
            // last refresh returned any users.
            if(CommonUtils.isCollectionEmpty(users)) {
                showEmptyMessage(R.string.empty_relation_base);
            }
        }
    }

    @Override
    public void refreshData() {
        pageIndex = 1;
    }

    @Override
    public void loadMoreData() {
        pageIndex ++;
    }
}
