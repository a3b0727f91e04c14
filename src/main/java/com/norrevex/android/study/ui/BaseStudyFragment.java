/*
 * Base for paged study lists that load only while a user is logged in. It shares the course base's
 * list layout and callback wiring: subclasses build the request for a page, refresh and reload
 * reset page to 1, and load-more advances it. loadPage drops the request when isLogin2 is false.
 */
package com.norrevex.android.study.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;

import javax.annotation.Nullable;

import unnamed.LoadMoreListener;
import unnamed.ApiRequest;
import unnamed.ItemClickCallback;

public abstract class BaseStudyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemClickCallback {
    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    @Nullable
    @BindView(R.id.sort_layout)
    public View mSortLayout;

    @Nullable
    @BindView(R.id.sort_label_text)
    public TextView mSortLabelText;

    public int page = 1;

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = this.inflateAndBind(inflater, R.layout.fragment_course_general);
        this.mListView.setOnRefreshListener(this);
        this.mListView.setOnLoadMoreListener(this);
        this.mListView.setOnItemClickListener(this);
        return view;
    }

    /**
     * Unlike onRefresh, a reload passes showMessage true to doRequest.
     */
    public void reload() {
        page = 1;
        loadPage(page, true);
    }

    @Override
    public void onLoadMore() {
        page++;
        this.loadPage(page, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        this.loadPage(page, false);
    }

    public abstract ApiRequest createRequest(int page);

    // only loads while the user is logged in
    public void loadPage(int page, boolean showMessage) {
        // When logged out the call returns before createRequest, so subclasses never build a
        // request then; the caller has already updated the page counter.
        if (!this.isLogin2()) {
            return;
        }

        ApiRequest request = this.createRequest(page);
        this.doRequest(request, showMessage);
    }
}
