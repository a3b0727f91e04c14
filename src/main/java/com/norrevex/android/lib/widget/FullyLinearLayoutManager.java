/*
 * Measures a linear RecyclerView layout item by item, so a list whose size is not fixed takes the
 * size of its content. When both dimensions are exact, onMeasure defers to LinearLayoutManager.
 * Otherwise it seeds childSizes through initSizeCache and has measureChild write each child's
 * decorated size into that array. It sums those sizes along the scroll axis until the parent's
 * limit is reached, and clamps the total. childSizes must hold two ints before onMeasure runs, and
 * setOrientation clears it so the next measure reseeds it for the new axis.
 */
package com.norrevex.android.lib.widget;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

/**
 * LinearLayoutManager implementation which is always laid out fully, meaning it reports the exact size of the items inside it.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Static, so once the reflective lookup or write fails, allowLayoutParamsAccess does nothing
     * for every instance.
     */
    public static boolean reflectionEnabled = true;
    public RecyclerView recyclerView;
    /**
     * defaultSize is the assumed item extent along the scroll axis before any child is measured.
     * The orientation field is separate from the manager's own orientation and only gates the
     * over-scroll update in onMeasure.
     */
    public int defaultSize, orientation;
    /**
     * Index 0 holds the width and index 1 the height of the last measured child, and each loop
     * step reuses them. When a position isn't measured, the previous values are added again.
     */
    public int[] childSizes;
    public Rect tempRect;
    /**
     * When true, onMeasure measures no children and sums the cached childSizes for every position.
     */
    public boolean layoutDisabled;

    /**
     * Returns an UNSPECIFIED measure spec with size 0.
     */
    public static int getUnspecifiedSpec() {
        // Mode 0 is UNSPECIFIED, so a child measured with it may take any size along that axis.
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }

    /**
     * Disable reflection to access hidden {@link android.support.v7.widget.RecyclerView.LayoutParams} fields.
     */
    public static void disableReflection() {
        reflectionEnabled = false;
    }

    /**
     * Cached after the first lookup, so later calls skip getDeclaredField.
     */
    public static Field layoutParamsField;

    // Sets the hidden field "mInsetsDirty" of the layout params to true
    public static void allowLayoutParamsAccess(RecyclerView.LayoutParams layoutParams) {
        if (!reflectionEnabled)
            return;

        try {
            if (layoutParamsField == null) {
                layoutParamsField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                layoutParamsField.setAccessible(true);
            }
            // Marking the insets dirty makes the next calculateItemDecorationsForChild recompute
            // decoration insets instead of reusing stale ones.
            layoutParamsField.set(layoutParams, Boolean.TRUE);
        } catch (NoSuchFieldException e) {
            // Both failures turn reflection off, so the lookup isn't retried for every child.
            disableReflection();
        } catch (IllegalAccessException e) {
            disableReflection();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int sizeX = 0, sizeY = 0;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int parentWidth = View.MeasureSpec.getSize(widthSpec);
        int parentHeight = View.MeasureSpec.getSize(heightSpec);
        boolean limitedWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean limitedHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasExactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean hasExactHeight = heightMode == View.MeasureSpec.EXACTLY;

        int widthSpecReverse = getUnspecifiedSpec();
        // With both sizes fixed, the content size can't change the result, so the normal
        // measurement is used.
        if (hasExactWidth && hasExactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        // orientation 1 is vertical
        final boolean vertical = getOrientation() == 1;
        initSizeCache(parentWidth, parentHeight, vertical);

        // Empties the recycler's scrap and cached views before children are fetched for measuring.
        recycler.clear();
        int itemCount = state.getItemCount();
        int viewCount = getItemCount();

        // Only the first item sets the cross-axis size. Example: vertical, height limit 300, items
        // 120 high, so sizeY goes 120, 240, 360 and the loop stops after the third item.
        for (int i = 0; i < viewCount; i++) {
            if (vertical) {
                // Positions at or past the state's item count aren't measured, but their cached
                // childSizes are still added.
                if (!layoutDisabled)
                    if (i < itemCount)
                        measureChild(recycler, i, parentWidth, widthSpecReverse, childSizes);
                    else
                        ignoreChild(i);

                sizeY += childSizes[1];
                if (i == 0)
                    sizeX = childSizes[0];
                if (limitedHeight && sizeY >= parentHeight)
                    break;
            } else {
                if (!layoutDisabled)
                    if (i < itemCount)
                        measureChild(recycler, i, widthSpecReverse, parentHeight, childSizes);
                    else
                        ignoreChild(i);

                sizeX += childSizes[0];
                if (i == 0)
                    sizeY = childSizes[1];
                if (limitedWidth && sizeX >= parentWidth)
                    break;
            }
        }

        // An exact spec wins. Otherwise padding is added and a limit clamps the sum, so 360 plus
        // 16 padding under a 300 limit gives 300.
        if (hasExactWidth)
            sizeX = parentWidth;
        else {
            sizeX += getPaddingLeft() + getPaddingRight();
            if (limitedWidth)
                sizeX = Math.min(sizeX, parentWidth);
        }

        if (hasExactHeight)
            sizeY = parentHeight;
        else {
            sizeY += getPaddingTop() + getPaddingBottom();
            if (limitedHeight)
                sizeY = Math.min(sizeY, parentHeight);
        }

        setMeasuredDimension(sizeX, sizeY);

        // Over-scroll is turned off when the content fits along the scroll axis, that is, when
        // there is no limit or the total stays below it.
        if (recyclerView != null)
            if (orientation == 1) {
                boolean isContentHorizontallySmall = vertical && (!limitedHeight || sizeY < parentHeight);
                boolean isContentVerticallySmall = !vertical && (!limitedWidth || sizeX < parentWidth);
                boolean scrollingEnabled = !isContentHorizontallySmall && !isContentVerticallySmall;
                ViewCompat.setOverScrollMode(recyclerView, scrollingEnabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
            }
    }

    @Override
    public void setOrientation(int orientation) {
        // Zeroing the cache on an axis change lets initSizeCache reseed it. Setting the same
        // orientation again keeps the measured sizes.
        if (childSizes != null && getOrientation() != orientation) {
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Seeds the cache only while both entries are zero. Vertical uses the full width by
     * defaultSize, and horizontal uses defaultSize by the full height. Items that aren't measured
     * count with these sizes.
     */
    public final void initSizeCache(int width, int height, boolean vertical) {
        // This will only trigger while it's default
        if (childSizes[0] != 0 || childSizes[1] != 0)
            return;

        if (vertical) {
            childSizes[0] = width;
            childSizes[1] = defaultSize;
        } else {
            childSizes[0] = defaultSize;
            childSizes[1] = height;
        }
    }

    /**
     * Measure a child view and fill an array with measured child size.
     *
     * @param recycler   recycler instance
     * @param position   child index
     * @param widthSpec  available width, or an unspecified measure spec
     * @param heightSpec available height, or an unspecified measure spec
     * @param size       int array to fill with results. Must be int[2] exactly.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        View child;

        try {
            // getViewForPosition throws IndexOutOfBoundsException for a bad position, and size is
            // then left untouched.
            child = recycler.getViewForPosition(position);
        } catch (
                IndexOutOfBoundsException ignored) {
            // No view for this position
            return;
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The manager's padding, the child's margins and its decoration insets all count as used
        // space. getChildMeasureSpec therefore gives the child only what remains of the given
        // size, and along a scrolling axis a child without a fixed size gets an unspecified spec.
        int itemDecorationWidth = getPaddingLeft() + getPaddingRight();
        int itemDecorationHeight = getPaddingTop() + getPaddingBottom();
        itemDecorationWidth += lp.leftMargin + lp.rightMargin;
        itemDecorationHeight += lp.topMargin + lp.bottomMargin;
        allowLayoutParamsAccess(lp);
        calculateItemDecorationsForChild(child, tempRect);
        itemDecorationWidth += getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        itemDecorationHeight += getTopDecorationHeight(child) + getBottomDecorationHeight(child);
        child.measure(
                RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, itemDecorationWidth, lp.width, canScrollHorizontally()),
                RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, itemDecorationHeight, lp.height, canScrollVertically()));

        // The stored size includes decoration insets and margins, which is the full room the item
        // takes in the list.
        size[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        size[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        // Marks the insets dirty again so the real layout pass recomputes them, then returns the
        // view to the recycler for reuse.
        allowLayoutParamsAccess(lp);
        recycler.recycleView(child);
    }

    public final void ignoreChild(int position) {
    }

    /**
     * Passes a null context to LinearLayoutManager. The constructor is protected, so only
     * subclasses or code in this package can create an instance.
     */
    protected FullyLinearLayoutManager() {
        super(null);
    }
}
