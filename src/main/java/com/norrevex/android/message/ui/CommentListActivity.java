/*
 * Lists the comments at an item id passed in the launching intent, twenty per page, and lets the
 * user reply to one of them. The base list activity does the loading: createRequest builds each
 * page request, and the response comes back through onValueSet, or through onApiMessage when it
 * fails. Taps inside the adapter arrive as events in onItemViewClick, which stores the tapped
 * comment in mCommentItem. The input box and the operate sheet then act on that comment,
 * sendComment posts the reply, and the create response closes the input.
 */
package com.norrevex.android.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.model.CommentItem;
import com.norrevex.android.model.R;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.ui.base.BaseCommonListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiRequest;
import unnamed.BottomSheetHelper;
import unnamed.CommentAdapter2;
import unnamed.NetworkUtils2;
import unnamed.OperateSheetListener;
import unnamed.CommonUtils;
import unnamed.ApiManager;
import unnamed.ScrollToInputRunnable;
import unnamed.ToastUtils;

public class CommentListActivity extends BaseCommonListActivity<CommentItem> {

    @BindView(R.id.bottom_sheet)
    public BottomSheetLayout mBottomSheet;
    @BindView(R.id.input_layout)
    public View mInputLayout;
    @BindView(R.id.input_edit)
    public EditText mInputEdit;
    @BindView(R.id.input_send)
    public View mInputSendButton;

    /**
     * The comment tapped last in the list. sendComment does nothing while it, its topic or its
     * reply is null.
     */
    public CommentItem mCommentItem;

    // Lets listeners outside this class open the input box
    public static void showInputFor(CommentListActivity activity) {
        activity.showInput();
    }

    /**
     * The id is passed as the extra that onActivityCreated reads back into itemId.
     */
    public static void start(Context ctx, int itemId) {
        Intent intent = new Intent(ctx, CommentListActivity.class);
        intent.putExtra("id", itemId);
        ctx.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A missing extra gives id 0, and that id is still sent in each request.
        itemId = getIntent().getIntExtra("id", 0);
        
        setContentLayout(R.layout.activity_comment_list);

        // The adapter is created and attached before loadData because onValueSet calls
        // notifyDataSetChanged on it when the first page arrives.
        adapter = createAdapter();
        mListView.setAdapter(adapter);

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);

        loadData(true);

        setToolbarTitle(R.string.title_comment_list);

    }

    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        // The adapter's avatar, reply and item taps arrive as events in onItemViewClick.
        return true;
    }

    @Override
    public ApiRequest createRequest() {
        // Uses the current page counter with a fixed size of 20, so page 3 asks for comments 41 to
        // 60.
        return ApiManager.getInstance().getCommentsAt(this.itemId, page, 20);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new CommentAdapter2(items);
    }

    @Override
    public void onValueSet(String url, Object result) {
        // Responses are told apart by comparing url with these literal strings.
        if (url.equals("comment/get/at/{user_id}/comment/0/page/{page}/size/{size}")) {
            ListData<CommentItem> data = (ListData<CommentItem>) result;
            // Page 1 is a refresh, so the old items are cleared before the new ones are added and
            // nothing is duplicated. More pages are allowed while currentPage < totalPage: page 2
            // of 3 keeps load-more on, and page 3 of 3 turns it off.
            if (page == 1) {
                items.clear();
                mListView.stopRefreshing();
                mListView.setCanLoadMore(data.currentPage < data.totalPage);
            } else {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(data.currentPage < data.totalPage);
            }
            // An empty page adds nothing, but the load-more state above has already been updated.
            if (!CommonUtils.isCollectionEmpty(data.data)) {
                items.addAll(data.data);
                adapter.notifyDataSetChanged();
            }
            // The check covers the whole list, so an empty later page keeps the earlier items
            // visible.
            if (CommonUtils.isCollectionEmpty(items)) {
                showEmptyView(R.string.empty_comment_list, R.drawable.ic_empty_comment_list);
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        } else if (url.equals("comment/create")) {
            // A posted reply only shows a toast and closes the input; the list is not reloaded.
            TopicComment comment = (TopicComment) result;
            ToastUtils.showToast(R.string.toast_comment_list);
            hideInput();
        }
    }

    @Override
    public void onApiMessage(String url, String msg) {
        if (url.equals("comment/get/at/{user_id}/comment/0/page/{page}/size/{size}")) {
            // On a list error the empty view appears only when nothing is loaded yet, and items
            // already shown stay.
            if (CommonUtils.isCollectionEmpty(items)) {
                showEmptyView(R.string.empty_comment_list, R.drawable.ic_empty_comment_list);
                mListView.setVisibility(View.GONE);
            }
        }
    }


    public final void sendComment() {
        // Needs a tapped comment with both topic and reply set; otherwise the send is dropped
        // without any message.
        if (mCommentItem == null || mCommentItem.topic == null || mCommentItem.reply == null) {
            return;
        }
        String msg = mInputEdit.getText().toString().trim();
        // Input made only of whitespace counts as empty and just shows a toast.
        if (CommonUtils.isEmpty(msg)) {
            ToastUtils.showToast(R.string.comment_list_activity_toast_comment_list);
            return;
        }

        // The topic supplies the author, community and topic ids, and the tapped comment's reply
        // id goes last as the target of the new comment.
        apiRequest(ApiManager.getInstance().publishComment(
                mCommentItem.topic.authorUserId, getMTUserId(), mCommentItem.topic.communityId, mCommentItem.topic.id, msg, 2, mCommentItem.reply.id
        ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemViewClick(CommentAdapter2.CommentBuilder request) {
        // The comment is stored before branching so the input or sheet opened next works on it.
        // Flags are checked in the order pinned, anonymous, hidden, and only the first one set
        // acts.
        mCommentItem = request.comment;
        if (request.pinned) {
            PersonalInfoActivity.start(this, request.type);
        } else if (request.anonymous) {
            showInput();
        } else if (request.hidden) {
            showOperateSheet();
        }
    }

    public final void showInput() {
        mInputLayout.setVisibility(View.VISIBLE);
        mInputEdit.requestFocus();
        // The runnable is posted to run 300 ms after focus is requested, not run at once.
        mInputEdit.postDelayed(new ScrollToInputRunnable(this), 300);
    }

    public final void hideInput() {
        // Does nothing when the input is already hidden, so any touch can call it. Clearing the
        // text makes the next opened input start empty.
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            mInputLayout.setVisibility(View.GONE);
            mInputEdit.setText("");
            NetworkUtils2.hideKeyboard(this);
        }
    }

    public final void showOperateSheet() {
        // The sheet's menu choices go to an OperateSheetListener that holds this activity.
        BottomSheetHelper.showMenu(
                this,
                mBottomSheet,
                R.string.operate,
                R.menu.menu_comment_list,
                new OperateSheetListener(this)
        );
    }


    @OnClick(R.id.input_send)
    public void clickSend() {
        // Any exception from sendComment is swallowed, so a failed send leaves the input open and
        // shows nothing.
        try {
            sendComment();
        } catch (Exception e) {
            // ignore
        }

    }

    @OnTouch(R.id.empty_view)
    public boolean touchEmptyView() {
        hideInput();
        // Returning false leaves the touch unconsumed after the input closes.
        return false;
    }

}
