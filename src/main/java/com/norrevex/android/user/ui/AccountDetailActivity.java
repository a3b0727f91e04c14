/*
 * Shows bills fetched with the current authorization as a paged list with pull-to-refresh and
 * load-more. Every request goes through requestAccountDetails using the shared page counter:
 * onRefresh resets it to 1 and onLoadMore increments it. onValueSet reads the same counter to
 * decide whether to replace or append to accountDetails, the list the adapter displays. Because
 * the counter changes before the request is sent, it always names the page last requested.
 */
package com.norrevex.android.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.AccountDetail;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountDetailAdapter;
import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.LoadMoreListener;

public class AccountDetailActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * and it is never replaced.
     */
    public List<AccountDetail> accountDetails = new ArrayList<AccountDetail>();
    public int page = 1;

    public AccountDetailAdapter adapter;

    public static void start(Context context, int systemCourseId) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("system_course_id", systemCourseId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_account_detail);
        setToolbarTitle(R.string.title_account_detail);

        initView();
        // Only the initial load passes true; refresh and load-more pass false.
        requestAccountDetails(true);
    }

    public final void initView() {
        adapter = new AccountDetailAdapter(accountDetails);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        boolean isFirstPage = false;
        requestAccountDetails(isFirstPage);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent, so onValueSet sees page > 1 and appends.
        page++;
        boolean isFirstPage = false;
        requestAccountDetails(isFirstPage);
    }

    public final void requestAccountDetails(boolean isFirstPage) {
        String authorization = getAuthorization();
        request(ApiManager.getInstance()
                .getBills(authorization, page), isFirstPage);
    }

    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public void onValueSet(String method, Object result) {
        super.onValueSet(method, result);
        if (method.equals("v4/account/bills")) {
            NewListData listData = (NewListData) result;
            // Page 1 (initial load or refresh) clears earlier rows first, and load-more is enabled
            // only if the server reports more than one page.
            if (page == 1) {
                accountDetails.clear();
                mListView.stopRefreshing();
                mListView.setCanLoadMore(listData.totalPage > 1);
            } else {
                mListView.finishLoadingMore();
                // The size is taken before this page's rows are appended. With totalCount 25 and
                // 10 rows per page, loading page 2 checks 10 >= 25, which is false, so load-more
                // stays on. Page 3 checks 20 >= 25 and then appends up to 25, and the next
                // load-more checks 25 >= 25, which turns it off.
                mListView.setCanLoadMore(accountDetails.size() >= listData.totalCount ?
                        false : true);
            }

            List<AccountDetail> list = listData.list;
            // An empty or null page adds nothing and skips the adapter notification.
            if (!CommonUtils.isCollectionEmpty(list)) {
                accountDetails.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // Checks the accumulated list, not just this page, so an empty later page keeps
            // earlier rows visible. Only an overall empty result hides the list and shows the
            // empty message.
            if (CommonUtils.isCollectionEmpty(accountDetails)) {
                mListView.setVisibility(View.GONE);
                showNoDataView(R.string.empty_account_detail);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountDetailItemClick(AccountDetail accountDetail) {
    }
}
