/*
 * Base for list screens that page through server data. On creation it reads an "id" extra, sets
 * the shared list layout, installs the adapter from createAdapter and registers itself for
 * refresh, load-more and item clicks. Every load asks the subclass for a request through
 * createRequest and sends it with request, so subclasses read page and itemId when building it.
 */
package com.norrevex.android.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;

public abstract class BaseCommonListActivity<T> extends BaseActivity implements
				SwipeRefreshLayout.OnRefreshListener,LoadMoreListener,ItemClickCallback {

	@BindView(R.id.listview) public RefreshLoadMoreListView mListView;

	public List<T> items = new ArrayList<>();
	public BaseQuickAdapter adapter;

	public int page = 1;
	public int itemId;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Defaults to 0 when the intent has no "id" extra.
		itemId = getIntent().getIntExtra("id", 0);
		int h = getIntent().getIntExtra("system_message_head", 0);
		boolean sh = getIntent().getBooleanExtra("system_message_show", false);
		// Runs before mListView is used just below, so the layout containing the list view is in
		// place first.
		setContentLayout(R.layout.activity_base_common_list);
		adapter = createAdapter();
		mListView.setAdapter(adapter);
		mListView.setOnRefreshListener(this);
		mListView.setOnLoadMoreListener(this);
		mListView.setOnItemClickListener(this);
		// Only the first load passes true to show the loading overlay; refresh and load-more pass
		// false.
		loadData(true);
	}

	public abstract BaseQuickAdapter createAdapter();

	/**
	 * page is incremented before the request is built, so createRequest sees the next page, for
	 * example 1 becomes 2.
	 */
	@Override public void onLoadMore() {
		page++;
		loadData(false);
	}

	@Override public void onRefresh() {
		// Refresh goes back to the first page; page numbering starts at 1.
		page = 1;
		loadData(false);
	}

	public void loadData(boolean show) {
		ApiRequest r = createRequest();
		request(r, show);
	}

	public abstract ApiRequest createRequest();

	@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	}
}
