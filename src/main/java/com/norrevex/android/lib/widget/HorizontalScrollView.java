/*
 * Shows items in one horizontal row through LinearLayoutManagerWrapper, with touches handled by
 * HorizontalScrollClickListener. The dividerWidth attribute, 1 pixel by default, sets a gap to the
 * right of every item. SpacingDecoration adds that gap only when the width is positive. The click
 * callback and gap width sit in public fields with static getters.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.HorizontalScrollClickListener;
import unnamed.ItemClickCallback;
import com.norrevex.android.R;

/**
 * {@link HorizontalScrollView} shows a horizontal scrollable list.
 */

public class HorizontalScrollView extends RecyclerView {

    public int dividerWidth;
    public ItemClickCallback onItemClickListener;

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        public SpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item, the last one included, gets dividerWidth on its right, and nothing is
            // drawn in the gap. The field is read on each call, so a later change applies on the
            // next layout.
            outRect.set(0, 0, dividerWidth, 0);
        }
    }

    public HorizontalScrollView(Context context) {
        this(context, null);
    }

    public HorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // orientation 0 is horizontal
        setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false));
        addOnItemTouchListener(new HorizontalScrollClickListener(this));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollView);
        dividerWidth = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollView_dividerWidth, 1);
        typedArray.recycle();
        // The decoration is added only here. Raising dividerWidth above zero after construction
        // adds no gap.
        if (dividerWidth > 0) {
            addItemDecoration(new SpacingDecoration());
        }
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        this.onItemClickListener = listener;
    }

    public static ItemClickCallback getOnItemClickListener(HorizontalScrollView view) {
        return view.onItemClickListener;
    }

    public static int getDividerWidth(HorizontalScrollView view) {
        return view.dividerWidth;
    }
}
