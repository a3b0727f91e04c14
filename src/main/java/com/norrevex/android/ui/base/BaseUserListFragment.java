/*
 * Shares a paged user list with follow and unfollow actions among fragments. Subclasses supply
 * refreshData and loadMoreData to move paging state, and createRequest to build the API call.
 * Creating the view, pull-to-refresh and load-more each run the matching hook and then send that
 * request. Follow clicks reach the fragment through EventBus; selectedUser remembers the target so
 * that onErrorCode can flip its isFollowed flag and redraw its row. Errors from the two follow
 * endpoints are kept out of toasts.
 */
package com.norrevex.android.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;
import unnamed.UserListAdapter;

public abstract class BaseUserListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, ItemClickCallback {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    public int pageIndex;
    public UserListAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so subclasses fill this same list for rows
     * to appear.
     */
    public List<User> users = new ArrayList<>();
    /**
     * Target of the last follow toggle; onErrorCode updates it and looks up its row.
     */
    public User selectedUser;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.mtc___fragment_user_list);

        adapter = new UserListAdapter(users);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);

        // The first load goes through request, while refresh and load-more go through
        // requestQuietly.
        refreshData();

        ApiRequest request = createRequest();
        request(request);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowClick(UserListAdapter.FollowClickEvent event) {
        // Each registered fragment gets the event, so only the one visible to the user acts on it.
        if (!getUserVisibleHint()) {
            return;
        }

        // A positive userId opens that profile; otherwise a user is needed, and its current
        // isFollowed decides between unfollow (deleteFocus) and follow (getFocusUser).
        if (event.userId > 0) {
            PersonalInfoActivity.start(getContext(), event.userId);
        } else {
            if (event.user == null) {
                return;
            }

            selectedUser = event.user;
            if (event.user.isFollowed) {
                ApiManager apiManager = ApiManager.getInstance();
                ApiRequest request = apiManager.deleteFocus(getUserId(), event.user.id);
                requestQuietly(request);
            } else {
                ApiManager apiManager = ApiManager.getInstance();
                ApiRequest request = apiManager.getFocusUser(getUserId(), event.user.id);
                requestQuietly(request);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
        ApiRequest request = createRequest();
        requestQuietly(request);
    }

    @Override
    public void onRefresh() {
        refreshData();
        ApiRequest request = createRequest();
        requestQuietly(request);
    }

    @Override
    public void showErrorToast(String url, String msg) {
        // Failures of follow and unfollow produce no toast; every other endpoint falls through to
        // the base toast.
        if (!url.equals("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}")
                && !url.equals("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")) {
            super.showErrorToast(url, msg);
        }
    }

    @Override
    public void onErrorCode(String url, int errCode) {
        // errCode 1 is the only code acted on: on the follow endpoint it marks the selected user
        // followed, on the unfollow endpoint unfollowed, and then that user's row is redrawn at
        // its index in users.
        if (url.equals("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}")) {
            if (errCode == 1) {
                selectedUser.isFollowed = true;
                adapter.notifyItemChanged(users.indexOf(selectedUser));
            }
        } else if (url.equals("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")) {
            if (errCode == 1) {
                selectedUser.isFollowed = false;
                adapter.notifyItemChanged(users.indexOf(selectedUser));
            }
        }
    }

    public abstract void refreshData();

    public abstract void loadMoreData();

    public abstract ApiRequest createRequest();

    @Override
    public boolean needEventBus() {
        return true;
    }
}
