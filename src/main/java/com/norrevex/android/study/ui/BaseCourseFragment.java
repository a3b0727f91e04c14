/*
 * Base for paged course lists on a shared list layout. Subclasses supply createRequest for a page
 * number, and this class wires the list's pull-to-refresh, load-more and item-click callbacks and
 * keeps the page counter. Refresh resets page to 1 and load-more advances it, then each request
 * goes through doRequest without a message.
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

public abstract class BaseCourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemClickCallback {
    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    @Nullable
    @BindView(R.id.sort_layout)
    public View mSortLayout;

    @Nullable
    @BindView(R.id.sort_label_text)
    public TextView mSortLabelText;

    /**
     * Page numbers start at 1, and the counter is advanced before the request is built, so the
     * first load-more asks for page 2.
     */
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

    /**
     * Every load takes the same two steps: build the subclass's request for the page, then hand it
     * to doRequest.
     */
    public void loadPage(int page, boolean showMessage) {
        ApiRequest request = this.createRequest(page);
        this.doRequest(request, showMessage);
    }
}
