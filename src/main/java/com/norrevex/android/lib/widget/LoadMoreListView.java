/*
 * A vertical linear list whose loading line is drawn straight onto the canvas inside extra bottom
 * padding, instead of being added as an item, so the adapter's items and positions are left
 * unchanged. The constructor adds a scroll listener built with the layout manager and an item
 * touch listener, each given this view. The static accessors take the view as an argument and let
 * code outside the class read its listeners and flags, set the loading flag and show the loading
 * line. Only setLoading sets loading, and finishLoading clears it.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;

import unnamed.ActionCallback;
import unnamed.ItemClickCallback;
import unnamed.ItemLongClickCallback;
import unnamed.LoadMoreItemClickListener;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreScrollListener;
import unnamed.OnItemChildClickListener;

/**
 * A vertical list that asks for the next page when it is scrolled to its last item. While a page
 * loads, a loading line is shown below the items until {@link #finishLoading()}.
 */
public class LoadMoreListView extends RecyclerView {
    /**
     * The label onDraw centres in the loading line.
     */
    public static final String LOADING_TEXT = "加载中...";

    public BaseQuickAdapter listAdapter;
    public LoadMoreListener loadMoreListener;
    public ActionCallback scrollBottomListener;
    public RecyclerView.OnScrollListener scrollListener;
    public ItemClickCallback itemClickListener;
    public ItemLongClickCallback itemLongClickListener;
    public OnItemChildClickListener itemChildClickListener;
    /**
     * Set by setOnLoadMoreListener; setCanLoadMore switches it.
     */
    public boolean loadMoreEnabled = false;
    public boolean loading = false;
    public boolean loadingViewShown = false;
    /**
     * Fixed at construction, so the padding a hide removes is the same amount a show added.
     */
    public final int loadingViewHeight;
    public final Paint loadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 40 dp in pixels, e.g. 80 at density 2.
        loadingViewHeight = (int) (40 * getResources().getDisplayMetrics().density);
        loadingPaint.setColor(Color.GRAY);
        loadingPaint.setTextAlign(Paint.Align.CENTER);
        loadingPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
        // This is the same manager set on the view, so the scroll listener works with the layout
        // actually in use.
        addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        addOnItemTouchListener(new LoadMoreItemClickListener(this));
    }

    public static ItemClickCallback getItemClickListener(LoadMoreListView view) {
        return view.itemClickListener;
    }

    public static ItemLongClickCallback getItemLongClickListener(LoadMoreListView view) {
        return view.itemLongClickListener;
    }

    public static OnItemChildClickListener getItemChildClickListener(LoadMoreListView view) {
        return view.itemChildClickListener;
    }

    public static BaseQuickAdapter getListAdapter(LoadMoreListView view) {
        return view.listAdapter;
    }

    public static LoadMoreListener getLoadMoreListener(LoadMoreListView view) {
        return view.loadMoreListener;
    }

    public static ActionCallback getScrollBottomListener(LoadMoreListView view) {
        return view.scrollBottomListener;
    }

    public static RecyclerView.OnScrollListener getScrollListener(LoadMoreListView view) {
        return view.scrollListener;
    }

    public static boolean isLoadMoreEnabled(LoadMoreListView view) {
        return view.loadMoreEnabled;
    }

    public static boolean isLoading(LoadMoreListView view) {
        return view.loading;
    }

    public static void setLoading(LoadMoreListView view, boolean loading) {
        view.loading = loading;
    }

    public static void showLoadingView(LoadMoreListView view) {
        view.setLoadingViewShown(true);
    }

    /**
     * An overload, not an override: only this path records listAdapter, so an adapter set through
     * the base setAdapter(Adapter) leaves the typed reference unchanged.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        listAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        // Setting a listener turns loading more on again, even after setCanLoadMore(false).
        loadMoreEnabled = true;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        loadMoreEnabled = canLoadMore;
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        itemClickListener = listener;
    }

    /**
     * Ends the page load: the loading line goes and the next scroll to the end may load again.
     */
    public void finishLoading() {
        loading = false;
        setLoadingViewShown(false);
    }

    /**
     * The loading line takes extra bottom padding, so it never covers an item.
     */
    public final void setLoadingViewShown(boolean shown) {
        // Without this check, two shows in a row would add the line's height twice, e.g. 160 px at
        // density 2, and a later hide would remove only 80.
        if (shown == loadingViewShown) {
            return;
        }
        loadingViewShown = shown;
        int extra = shown ? loadingViewHeight : -loadingViewHeight;
        // Bottom padding set elsewhere is kept, and only the line's height is added or taken away.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + extra);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loadingViewShown) {
            Paint.FontMetrics metrics = loadingPaint.getFontMetrics();
            // getHeight minus getPaddingBottom is the top of the padding, where the line begins,
            // and adding half the line's height gives its centre. For example, a height of 1000
            // with 80 px of padding and an 80 px line gives a centre of 960.
            float centerY = getHeight() - getPaddingBottom() + loadingViewHeight / 2f;
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the glyphs are centred on centreY. For example, ascent -12 and descent 3 put
            // the baseline at centreY + 4.5. With CENTER alignment, an x of width/2 centres the
            // text horizontally.
            canvas.drawText(LOADING_TEXT, getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2f, loadingPaint);
        }
    }
}
