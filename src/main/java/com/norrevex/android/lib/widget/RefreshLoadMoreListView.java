/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout, giving the list pull-to-refresh, optional
 * drawn dividers, and load-more and item-click handling through helper listeners that receive this
 * view. Settings and callbacks live in fields, which the static accessors read or set on a passed
 * instance. setLoadingMore, finishLoadingMore and setCanLoadMore change the flags that load-more
 * depends on. The divider attributes must be read before initView builds the list, because the
 * decoration is added only if they are set at that point.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.R;

import unnamed.ActionCallback;
import unnamed.ItemClickCallback;
import unnamed.ItemLongClickCallback;
import unnamed.ListItemClickListener;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreScrollListener2;
import unnamed.OnItemChildClickListener;

/**
 * RefreshAndMoreListView
 *
 * 下拉刷新和上拉加载更多的ListView
 *
 */
public class RefreshLoadMoreListView extends SwipeRefreshLayout {
	/**
	 * 加载更多的回调
	 */
	public LoadMoreListener loadMoreListener;
	/**
	 * 是否正在加载更多
	 */
	public boolean loadingMore = false;
	/**
	 * 是否可以加载更多
	 */
	public boolean canLoadMore = false;
	/**
	 * 滑到底部的回调
	 */
	public ActionCallback scrollBottomListener;
	/**
	 * 列表项点击事件
	 */
    public ItemClickCallback itemClickListener;
	/**
	 * 列表项的子项点击事件
	 */
	public OnItemChildClickListener itemChildClickListener;
	/**
	 * 列表项长按事件
	 */
	public ItemLongClickCallback itemLongClickListener;
	/**
	 * 额外的滚动事件
	 */
    public RecyclerView.OnScrollListener scrollListener;
	/**
	 * 分割线的颜色
	 */
	public int dividerColor;
	/**
	 * 分割线的高度
	 */
	public int dividerHeight;
    public RecyclerView recyclerView;
	public BaseQuickAdapter adapter;

    /**
     * With null attrs the styled lookup returns the defaults of 0, so no divider decoration is
     * added.
     */
    public RefreshLoadMoreListView(Context context) {
		this(context, null);
	}

	public RefreshLoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initView checks these values only once. Changing the fields later neither adds nor
		// removes the decoration, although DividerItemDecoration reads them again on each draw.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RefreshLoadMoreListView);
		dividerColor = array.getColor(R.styleable.RefreshLoadMoreListView_dividerColor, 0);
		dividerHeight = array.getDimensionPixelSize(R.styleable.RefreshLoadMoreListView_dividerHeight, 0);
		array.recycle();
		initView();
	}

	/**
	 * The static accessors below take the view as an argument and read or write its fields
	 * directly.
	 */
	public static RecyclerView.OnScrollListener getScrollListener(RefreshLoadMoreListView view) {
		return view.scrollListener;
	}

	public static BaseQuickAdapter getListAdapter(RefreshLoadMoreListView view) {
		return view.adapter;
	}

	public static int getDividerColor(RefreshLoadMoreListView view) {
		return view.dividerColor;
	}

	public static int getDividerHeight(RefreshLoadMoreListView view) {
		return view.dividerHeight;
	}

	public static ActionCallback getScrollBottomListener(RefreshLoadMoreListView view) {
		return view.scrollBottomListener;
	}

	public static boolean isCanLoadMore(RefreshLoadMoreListView view) {
		return view.canLoadMore;
	}

	public static boolean isLoadingMore(RefreshLoadMoreListView view) {
		return view.loadingMore;
	}

	public static void notifyScrollStop(RefreshLoadMoreListView view) {
		view.onScrollStop();
	}

	public static LoadMoreListener getLoadMoreListener(RefreshLoadMoreListView view) {
		return view.loadMoreListener;
	}

	public static ItemClickCallback getItemClickListener(RefreshLoadMoreListView view) {
		return view.itemClickListener;
	}

	public static ItemLongClickCallback getItemLongClickListener(RefreshLoadMoreListView view) {
		return view.itemLongClickListener;
	}

	public static OnItemChildClickListener getItemChildClickListener(RefreshLoadMoreListView view) {
		return view.itemChildClickListener;
	}

	/**
	 * Returns the value it was given, so a caller can set and test the flag in one expression.
	 */
	public static boolean setLoadingMore(RefreshLoadMoreListView view, boolean loadingMore) {
		view.loadingMore = loadingMore;
		return loadingMore;
	}

	public final RecyclerView getInnerListView() {
		return recyclerView;
	}

    /**
     * Setting a listener also turns load-more on; setCanLoadMore can turn it off again.
     */
    public void setOnLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
		canLoadMore = true;
    }

    public void setAdapter(BaseQuickAdapter listAdapter) {
        // The adapter is also kept for the static getListAdapter.
        recyclerView.setAdapter(listAdapter);
		adapter = listAdapter;
    }

    public final void initView() {
        setColorSchemeColors(Color.parseColor("#63d7a6"));

        // The list is inflated without a parent, so its root's layout attributes are not applied.
        // The explicit MATCH_PARENT params make it fill this layout.
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.recyclerview, null);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // A height of 0 disables the divider, and so does color 0, which is fully transparent.
        if (dividerHeight > 0 && dividerColor != 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration());
        }

        // The scroll helper receives the layout manager together with this view.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener2(this, layoutManager));
		recyclerView.addOnItemTouchListener(new ListItemClickListener(this));
    }

    /**
     * This is reached through notifyScrollStop and does nothing.
     */
    public final void onScrollStop() {
    }

    public void stopRefreshing() {
        setRefreshing(false);
   }

    /**
     * Only clears the loading flag. The refresh spinner is separate and is hidden by
     * stopRefreshing.
     */
    public void finishLoadingMore() {
        loadingMore = false;
    }

    public void setOnScrollBottomListener(ActionCallback l) {
        scrollBottomListener = l;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * The listener is only stored here; getScrollListener reads it back.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener l) {
		scrollListener = l;
    }

	/**
	 * Sets the listener to be called when an item in the list is clicked.
	 *
	 * @param listener the listener to be called
	 */
	public void setOnItemClickListener(ItemClickCallback listener) {
		itemClickListener = listener;
	}

	/**
	 * Sets the listener to be called when an item in the list is long clicked.
	 *
	 * @param listener the listener to be called
	 */
	public void setOnItemLongClickListener(ItemLongClickCallback listener) {
		itemLongClickListener = listener;
	}

	/**
	 * Register a callback to be invoked when a child view of an item in the list is clicked.
	 *
	 * @param listener the listener to be called
	 */
	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		itemChildClickListener = listener;
	}

	/**
	 * A non-static inner class, so it reads the outer dividerColor and dividerHeight.
	 */
	private class DividerItemDecoration extends RecyclerView.ItemDecoration {
		public Paint paint = new Paint();

		public DividerItemDecoration() {
			paint.setColor(dividerColor);
			paint.setStyle(Paint.Style.FILL);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Every item, the last one included, reserves dividerHeight pixels below it, and
			// onDraw fills that space.
			outRect.set(0, 0, 0, dividerHeight);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			int left = parent.getPaddingLeft();
			int right = parent.getMeasuredWidth() - parent.getPaddingRight();
			int childCount = parent.getChildCount();

			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);

				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				// Example: a child with bottom 200, no bottom margin and dividerHeight 2 gets a
				// rectangle from y 200 to 202 across the parent's padded width.
				int top = child.getBottom() + params.bottomMargin;
				c.drawRect(left, top, right, top + dividerHeight, paint);
			}
		}
	}
}
