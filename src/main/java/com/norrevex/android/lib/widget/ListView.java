/*
 * Sets up a vertical list. It reads a divider color and height from the RefreshLoadMoreListView
 * styleable and installs a LinearLayoutManagerWrapper and a ListChildClickListener. It adds a
 * DividerDecoration only when both divider values are set. The divider values must be read before
 * initLayout, because that method decides from them whether to add the decoration. Item click,
 * long-click and child-click callbacks are stored in public fields that static getters read back
 * from a given view.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ItemClickCallback;
import unnamed.ItemLongClickCallback;
import unnamed.ListChildClickListener;
import unnamed.OnItemChildClickListener;
import com.norrevex.android.R;

/**
 * {@link ListView} is a {@link android.support.v7.widget.RecyclerView} which looks like Android's AbsListView.
 */

public class ListView extends RecyclerView {
    public ListView(Context context) {
        this(context, null);
    }

    public ListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both defaults are 0, so a list gets no divider unless the layout sets both attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RefreshLoadMoreListView);
        dividerColor = array.getColor(R.styleable.RefreshLoadMoreListView_dividerColor, 0);
        dividerHeight = array.getDimensionPixelSize(R.styleable.RefreshLoadMoreListView_dividerHeight, 0);
        array.recycle();
        initLayout();
    }

    public ItemClickCallback onItemClickListener;

    public ItemLongClickCallback onItemLongClickListener;

    public OnItemChildClickListener onItemChildClickListener;

    public int dividerColor;

    public int dividerHeight;

    /**
     * A non-static inner class. The paint color is fixed when it is built, but dividerHeight is
     * read on every call.
     */
    private class DividerDecoration extends RecyclerView.ItemDecoration {
        public Paint paint;

        public DividerDecoration() {
            this.paint = new Paint();
            this.paint.setColor(dividerColor);
            this.paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserves dividerHeight pixels under every item, the last one included.
            outRect.set(0, 0, 0, dividerHeight);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Each band spans the list's width inside its padding and starts below the child's
            // bottom margin. A child with bottom 100, bottom margin 8 and dividerHeight 2 gets a
            // band from 108 to 110.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerHeight;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Called once from the constructor. Dividers need both a height above zero and a nonzero
     * color, so a color value of 0 turns them off even when a height is set.
     */
    public final void initLayout() {
        // orientation 1 is vertical
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(getContext(), 1, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);

        if (dividerHeight > 0 && dividerColor != 0) {
            addItemDecoration(new DividerDecoration());
        }

        addOnItemTouchListener(new ListChildClickListener(this));
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickCallback listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Each getter returns null until the matching setter has been called on that view.
     */
    public static ItemClickCallback getOnItemClickListener(ListView view) {
        return view.onItemClickListener;
    }

    public static ItemLongClickCallback getOnItemLongClickListener(ListView view) {
        return view.onItemLongClickListener;
    }

    public static OnItemChildClickListener getOnItemChildClickListener(ListView view) {
        return view.onItemChildClickListener;
    }

    public static int getDividerColor(ListView view) {
        return view.dividerColor;
    }

    public static int getDividerHeight(ListView view) {
        return view.dividerHeight;
    }
}
