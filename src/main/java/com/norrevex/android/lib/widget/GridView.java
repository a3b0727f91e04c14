/*
 * Turns a RecyclerView into a grid. The column count comes from the numColumns attribute,
 * defaulting to 1. A GridItemClickListener handles touches, and GridDividerDecoration adds and
 * paints divider gaps of dividerSize pixels. The click callback and divider size live in public
 * fields that the static getters read back from a given view.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.GridItemClickListener;
import unnamed.ItemClickCallback;
import com.norrevex.android.R;

/**
 * A quick implementation of RecyclerView with decorated grid.
 */

public class GridView extends RecyclerView {
    public GridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attributes are read before setLayoutManager, so the grid starts with the styled
        // column count. The TypedArray is recycled straight after.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridView);
        int numColumns = typedArray.getInt(R.styleable.GridView_numColumns, 1);
        typedArray.recycle();
        setLayoutManager(new GridLayoutManager(context, numColumns));

        addOnItemTouchListener(new GridItemClickListener(this));
        addItemDecoration(new GridDividerDecoration());
    }

    /**
     * A non-static inner class, so it reads the outer view's dividerSize on every call. Changing
     * that field takes effect on the next layout.
     */
    private class GridDividerDecoration extends RecyclerView.ItemDecoration {
        public Paint paint = new Paint();

        public GridDividerDecoration() {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            getAdapter().getItemCount();
            int index = parent.getChildAdapterPosition(view);

            // Items in the first column get dividerSize on the left, and all others get it on the
            // right. Every item gets it below. With three columns and dividerSize 20, index 3 gets
            // left 20 and index 4 gets right 20.
            if (index % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0) {
                outRect.left = dividerSize;
                outRect.right = 0;
            } else {
                outRect.left = 0;
                outRect.right = dividerSize;
            }

            outRect.bottom = dividerSize;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Draws one band under each attached child, from its bottom edge down dividerSize
            // pixels. The band spans the parent's width minus padding, not the child's width. The
            // gaps between columns are offset but not painted here.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom();
                int bottom = top + dividerSize;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public ItemClickCallback onItemClickListener;

    /**
     * Measured in pixels and 20 by default. It is used both for the offsets and for the height of
     * the painted band.
     */
    public int dividerSize = 20;

    public void setOnItemClickListener(ItemClickCallback listener) {
        this.onItemClickListener = listener;
    }

    public static ItemClickCallback getOnItemClickListener(GridView view) {
        return view.onItemClickListener;
    }

    public static int getDividerSize(GridView view) {
        return view.dividerSize;
    }
}
