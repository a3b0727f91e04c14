package com.norrevex.android.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * ListView that maintains a header pinned at the top of the list. The
 * pinned header can be pushed up and dissolved as needed.
 */
public class PinnedHeaderListView extends android.widget.ListView {

    /**
     * Adapter interface.  The list adapter must implement this interface.
     */
    public interface PinnedHeaderAdapter {

        /**
         * Pinned header state: don't show the header.
         */
        public static final int PINNED_HEADER_GONE = 0;

        /**
         * Pinned header state: show the header at the top of the list.
         */
        public static final int PINNED_HEADER_VISIBLE = 1;

        /**
         * Pinned header state: show the header. If the header extends beyond
         * the bottom of the first shown element, push it up and clip.
         */
        public static final int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Computes the desired state of the pinned header for the given
         * position of the first visible list item.  Allowed return values are
         * {@link #PINNED_HEADER_GONE}, {@link #PINNED_HEADER_VISIBLE} or
         * {@link #PINNED_HEADER_PUSHED_UP}.
         */
        int getHeaderState(int position);

        /**
         * Configures the pinned header view to match the first visible list item.
         *
         * @param header pinned header view.
         * @param position position of the first visible list item.
         * @param alpha fading of the header view, between 0 and 255.
         */
        void configureHeader(View header, int position, int alpha);
    }

    public View pinnedHeaderView;

    public PinnedHeaderAdapter pinnedAdapter;

    public int pinnedHeaderWidth;

    public int pinnedHeaderHeight;

    public boolean pinnedHeaderVisible;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement PinnedHeaderAdapter or this cast throws ClassCastException. A
        // null adapter leaves pinnedAdapter null.
        pinnedAdapter = (PinnedHeaderAdapter) adapter;
    }

    /**
     * Sets the view used as the pinned header.
     */
    public void setPinnedHeaderView(View pinnedHeaderView) {
        this.pinnedHeaderView = pinnedHeaderView;
        if (this.pinnedHeaderView != null) {
            // The fading edge is turned off once a header is set. Passing null later does not turn
            // it back on.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeaderView != null) {
            // The header is reset to the top on every layout, and updatePinnedHeader may then
            // shift it up.
            pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) {
            // The header is measured with the list's own specs and drawn in dispatchDraw. Its size
            // feeds the layout calls below.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
            pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    public void updatePinnedHeader(int firstVisibleItem) {
        if (pinnedHeaderView == null) {
            return;
        }
        int rc = pinnedAdapter.getHeaderState(firstVisibleItem);
        switch (rc) {
        case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
            pinnedHeaderVisible = false;
            break;
        }

        case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
            pinnedAdapter.configureHeader(pinnedHeaderView, firstVisibleItem, 255);
            // It is laid out again only when it moved, so a VISIBLE state on every scroll does not
            // force extra layout work.
            if (pinnedHeaderView.getTop() != 0) {
                pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            }
            pinnedHeaderVisible = true;
            break;
        }

        case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
            // PUSHED_UP assumes at least one child is on screen; getChildAt(0) returns null on an
            // empty list.
            View firstView = getChildAt(0);
            int bottom = firstView.getBottom();
            int headerHeight = pinnedHeaderView.getHeight();
            int y;
            int alpha;
            // The header slides up and fades as the first item's bottom passes its height. With a
            // 40px header and bottom at 30, y is -10 and alpha is 255*30/40 = 191.
            if (bottom < headerHeight) {
                y = (bottom - headerHeight);
                alpha = 255 * (headerHeight + y) / headerHeight;
            } else {
                y = 0;
                alpha = 255;
            }
            pinnedAdapter.configureHeader(pinnedHeaderView, firstVisibleItem, alpha);
            if (pinnedHeaderView.getTop() != y) {
                pinnedHeaderView.layout(0, y, pinnedHeaderWidth, y + pinnedHeaderHeight);
            }
            pinnedHeaderVisible = true;
            break;
        }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The header is drawn after the list's children so it sits on top of them.
        if (pinnedHeaderVisible) {
            // failures while drawing the pinned header are ignored
            try {
                drawChild(canvas, pinnedHeaderView, getDrawingTime());
            } catch (Exception e) {
            }
        }
    }
}
