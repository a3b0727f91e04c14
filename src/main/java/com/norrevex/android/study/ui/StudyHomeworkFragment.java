/*
 * Shows the signed-in user's homework comments as a paged list inside the study screen. createView
 * attaches a CommentAdapter over the comments list and starts loading, and onData merges each page
 * into that list. A first page resets the list, and later pages append to it. Tapping a row opens
 * an operation menu in the parent fragment's bottom sheet.
 */
package com.norrevex.android.study.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.model.R;
import com.norrevex.android.model.TopicComment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.BottomSheetHelper;
import unnamed.CommentAdapter;
import unnamed.CommonUtils;
import unnamed.CommentMenuListener;

/**
 * 学习-我的作业
 */
public class StudyHomeworkFragment extends BaseStudyFragment {

    public List<TopicComment> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;

    @Override
    public View createView(LayoutInflater inflater) {
        View mView = super.createView(inflater);
        commentAdapter = new CommentAdapter(getActivity(), comments);
        mListView.setAdapter(commentAdapter);
        loadPage(page, true);
        return mView;
    }

    @Override
    public ApiRequest createRequest(int requestedPage) {
        // Asks for 10 items per page, using the inherited page field rather than requestedPage.
        return ApiManager.getInstance().getMyComments(getUserId(), page, 10);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicComment comment = commentAdapter.getItem(position);

        // The parent must be a StudyFragment because its bottom sheet hosts the menu; any other
        // parent fails this cast.
        StudyFragment parentFragment = ((StudyFragment) getParentFragment());
        BottomSheetHelper.showMenu(getContext(), parentFragment.mBottomSheet, R.string.operate, R.menu.menu_course_history_item, new CommentMenuListener(this, comment));
    }

    @Override
    public void onData(String reqName, Object data) {
        super.onData(reqName, data);

        if (reqName.equals("my_homework/comment/get/{user_id}/page/{page}/size/{size}")) {
            ListData listData = (ListData) data;
            // A first-page response replaces everything: the list is emptied and a fresh adapter
            // is set before the new items are added below.
            if (page == 1) {
                comments.clear();
                commentAdapter = new CommentAdapter(getActivity(), comments);
                mListView.setAdapter(commentAdapter);
                mListView.stopRefreshing();
                // Load-more stays on while currentPage is below totalPage: page 2 of 3 allows it,
                // and page 3 of 3 does not.
                mListView.setCanLoadMore(listData.currentPage < listData.totalPage);
            } else {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(listData.currentPage < listData.totalPage);
            }
            if (!CommonUtils.isCollectionEmpty(listData.data)) {
                comments.addAll(listData.data);
                commentAdapter.notifyDataSetChanged();
            }
            // This is checked after merging, so an empty later page still shows content if earlier
            // pages had items.
            if (CommonUtils.isCollectionEmpty(comments)) showEmptyMessage(R.string.empty_text_study_homework);
            else showContent();
        }
    }

    @Override
    public void onErrorCode(String reqName, int errorCode) {
        super.onErrorCode(reqName, errorCode);
        if (reqName.equals("my_homework/comment/get/{user_id}/page/{page}/size/{size}")) {
            if (page == 1) mListView.stopRefreshing();
            else mListView.finishLoadingMore();
        }
    }
}
