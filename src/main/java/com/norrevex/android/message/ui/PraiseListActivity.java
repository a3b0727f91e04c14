/*
 * Lists a user's praise records page by page, relying on the base list activity for items, page,
 * itemId, mListView and adapter. createRequest builds the request for the current page, 20 rows at
 * a time. onValueSet merges each reply, clearing the list on page 1 and switching load-more on or
 * off. Avatar taps arrive over the event bus and open either a profile or a topic.
 */
package com.norrevex.android.message.ui;

import com.norrevex.android.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.model.Praise;
import com.norrevex.android.ui.base.BaseCommonListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.CommonUtils;
import unnamed.MessageEventBus;

/**
 * 我的 -> 我的点赞 界面
 */
public class PraiseListActivity extends BaseCommonListActivity<Praise> {

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, PraiseListActivity.class);
        // The user id travels under the "id" extra key.
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(R.string.title_praise_list);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts in to event-bus delivery, which onItemAvatarClick depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemAvatarClick(MessageEventBus.AvatarClickEvent event) {
        // A positive userId wins over topicId; if both are 0 or negative, nothing opens.
        if (event.userId > 0) {
            PersonalInfoActivity.start(this, event.userId);
        } else if (event.topicId > 0) {
            TopicDetailActivity.start(this, event.topicId);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MessageEventBus(items);
    }

    @Override
    public ApiRequest createRequest() {
        return ApiManager.getInstance().getMyLikes(
                itemId,
                page,
                20
        );
    }

    @Override
    public void onValueSet(String apiPath, Object response) {
        if (apiPath.equals("like/get/my/{user_id}/page/{page}/size/{size}")) {
            ListData data = (ListData) response;
            if (page == 1) {
                items.clear();
                mListView.stopRefreshing();
                // Load-more stays on while currentPage is below totalPage: page 2 of 5 keeps it
                // on, page 5 of 5 turns it off.
                mListView.setCanLoadMore(data.currentPage < data.totalPage);
            } else {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(data.currentPage < data.totalPage);
            }

            // An empty page leaves the list untouched, so earlier rows stay.
            if (!CommonUtils.isCollectionEmpty(data.data)) {
                items.addAll(data.data);
                adapter.notifyDataSetChanged();
            }

            // Checks the merged list rather than just this page, so the empty view appears only
            // when there is nothing at all.
            if (CommonUtils.isCollectionEmpty(items)) {
                showEmptyView(R.string.empty_praise_list, R.drawable.ic_empty_comment_list);
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onApiMessage(String apiPath, String msg) {
        // When the server sends a message for this request, the empty state is shown only if
        // nothing is loaded yet, so earlier pages stay visible.
        if (apiPath.equals("like/get/my/{user_id}/page/{page}/size/{size}")
                && CommonUtils.isCollectionEmpty(items)) {
            showEmptyView(R.string.empty_praise_list, R.drawable.ic_empty_comment_list);
            mListView.setVisibility(View.GONE);
        }
    }
}
