/*
 * Arranges visible children left to right in rows, shifting each one after the first in a row back
 * by pileWidth so that it covers part of its neighbour. A new row starts, verticalSpace lower,
 * when the next child would pass the right padding. onMeasure measures every child and applies the
 * same overlap and wrap rule to find the widest row and the sum of the row heights. onLayout then
 * places the children using those measured sizes.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.norrevex.android.R;

/**
 * A layout that places its children in rows, each child overlapping the previous one
 * in its row by pileWidth, and wraps to a new row when the current one is full.
 */
public class PileLayout extends ViewGroup {

    /**
     * Gap in pixels added below each row's tallest child before the next row starts; 4dp by
     * default.
     */
    public float verticalSpace;

    /**
     * Pixels by which each child is pulled left over the previous child in its row; 10dp by
     * default.
     */
    public float pileWidth;


    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. The defaults go through dpToPx, so they scale with
     * screen density.
     */
    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        verticalSpace = ta.getDimension(R.styleable.PileLayout_PileLayout_vertivalSpace, dpToPx(4));
        pileWidth = ta.getDimension(R.styleable.PileLayout_PileLayout_pileWidth, dpToPx(10));
        ta.recycle();
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * These overrides give children MarginLayoutParams, so the casts in onMeasure and onLayout
     * succeed for params created through them.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // layout of the PileLayout Object
        int width = r - l;

        int xcursor = getPaddingLeft();
        int ycursor = getPaddingTop();

        int childCount = getChildCount();
        int maxHeight = 0;
        int childIndex = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int aWidth = child.getMeasuredWidth();
            int childWidth = lp.leftMargin + aWidth + lp.rightMargin;
            // Because xcursor already had pileWidth taken off after the previous child, this test
            // includes the overlap. Example with padding 0, width 100, pileWidth 10 and 40-pixel
            // children: they start at 0, 30 and 60 (60 + 40 = 100 still fits), and the fourth
            // wraps because 90 + 40 > 100.
            if (xcursor + childWidth + getPaddingRight() > width) {
                xcursor = getPaddingLeft();
                // The compound assignment truncates the float sum back to int.
                ycursor += maxHeight + verticalSpace;
                maxHeight = 0;
                childIndex = 0;
            }

            int left = xcursor + lp.leftMargin;
            int top = ycursor + lp.topMargin;

            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            xcursor += childWidth;
            maxHeight = Math.max(maxHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);

            // childIndex counts within the current row but is compared with the total child count.
            // When the test passes, the next child starts pileWidth further left, truncated to
            // int.
            if (childIndex != childCount - 1) {
                // if not the last child, there should be some space between children
                // the blank part have been covered by next child
                xcursor = (int)(xcursor - pileWidth);
            }

            childIndex ++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure myself
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        /**
         * width of the widest row
         */
        int width = 0;
        /**
         * total height of all rows
         */
        int height = 0;

        /**
         * width of the current row
         */
        int lineWidth = 0;
        /**
         * height of the current row
         */
        int lineHeight = 0;
        View child;
        MarginLayoutParams lp;

        int childCount = getChildCount();
        int childIndex = 0;
        for (int i = 0; i < childCount; i ++) {
            child = getChildAt(i);

            // A GONE last child must still close the open row, because continue skips the flush at
            // the end of the loop.
            if (child.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    height += lineHeight;
                    width = Math.max(width, lineWidth);
                }
                continue;
            }

            // Each child is measured against the whole spec, and nothing is counted as already
            // used by earlier children.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            lp = (MarginLayoutParams) child.getLayoutParams();
            int childTotalWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childTotalHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;


            // Matches the wrap in onLayout: a row grows by the child's width minus pileWidth,
            // unless the child is first in its row. A child wider than the inner width takes this
            // branch even when it is first, which adds a row height plus verticalSpace before it.
            if (lineWidth + childTotalWidth - (childIndex > 0 ? pileWidth : 0) > selfWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                // Each finished row adds its height plus verticalSpace. The last row, flushed
                // separately, adds no trailing space.
                height = (int)(height + lineHeight + verticalSpace);

                lineWidth = childTotalWidth;
                lineHeight = childTotalHeight;
                childIndex = 0;
            } else {
                if (childIndex > 0) {
                    lineWidth = (int) (lineWidth + childTotalWidth - pileWidth);
                } else {
                    lineWidth += childTotalWidth;
                }

                lineHeight = Math.max(lineHeight, childTotalHeight);
            }
            if (i == childCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
            childIndex ++;
        }

        // EXACTLY keeps the given size. Other modes add padding to the content size, so with no
        // visible children the result is just the padding.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = selfWidth;
        } else {
            width += getPaddingLeft() + getPaddingRight();
        }

        if(heightMode == MeasureSpec.EXACTLY) {
            height = selfHeight;
        } else {
            height += getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }
}
