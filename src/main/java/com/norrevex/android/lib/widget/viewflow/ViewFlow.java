/*
 * Turns each adapter item into a child, measures every child to the full size of this view and
 * lays the children out in a row, so page i is shown by scrolling to i times the child width.
 * onInterceptTouchEvent takes over horizontal drags past the touch slop, and onTouchEvent moves
 * the scroll position with the finger. On release it starts a Scroller snap to a neighbouring or
 * the nearest page, chosen by velocity. computeScroll plays that snap frame by frame and commits
 * nextScreen to currentScreen once it ends, notifying the indicator. Adapter changes rebuild all
 * the children through the registered observer.
 */
package com.norrevex.android.lib.widget.viewflow;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import unnamed.ViewFlowCallback;
import unnamed.ViewFlowRefreshTask;

/**
 * Shows the adapter's views side by side, one screen wide each, and pages between them with a
 * horizontal swipe or fling. A flow indicator follows the scrolling and the page switches.
 */
public class ViewFlow extends AdapterView<Adapter> {
    /**
     * In pixels per second, since velocity is computed over 1000 ms; a faster release moves one
     * page in the fling's direction.
     */
    public static final int SNAP_VELOCITY = 1000;
    public static final int INVALID_SCREEN = -1;

    public Adapter adapter;
    public int currentScreen = 0;
    /**
     * Target of a running snap; computeScroll copies it into currentScreen when the scroller
     * finishes.
     */
    public int nextScreen = INVALID_SCREEN;
    public final Scroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so it is null between
     * gestures.
     */
    public VelocityTracker velocityTracker;
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent: once set, the drag belongs to this view.
     */
    public boolean scrolling = false;
    public float lastMotionX;
    public final int touchSlop;
    public final int maximumVelocity;
    public ViewFlowCallback indicator;
    public final DataSetObserver dataSetObserver = new AdapterObserver();

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public static int getSelection(ViewFlow flow) {
        return flow.currentScreen;
    }

    public static void applySelection(ViewFlow flow, int position) {
        flow.setSelection(position);
    }

    public int getViewsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Every child is measured to this view's width, so the first child's width stands for all
     * pages; before the first layout it is 0.
     */
    public int getChildWidth() {
        return getChildCount() > 0 ? getChildAt(0).getWidth() : getWidth();
    }

    public void setFlowIndicator(ViewFlowCallback flowIndicator) {
        indicator = flowIndicator;
        // Passing null throws a NullPointerException here.
        indicator.setViewFlow(this);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // The old adapter's changes stop reloading this view.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        reloadViews();
    }

    /**
     * One child for each of the adapter's items.
     */
    public final void reloadViews() {
        removeAllViewsInLayout();
        for (int i = 0; i < getViewsCount(); i++) {
            // No view is offered for reuse, and every item is added on each reload.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            // The children are added without a layout request each, and a single request follows
            // the loop.
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        // Clamps the old page to the new count; with currentScreen 4 and three items it becomes 2.
        setSelection(currentScreen);
    }

    @Override
    public View getSelectedView() {
        return currentScreen < getChildCount() ? getChildAt(currentScreen) : null;
    }

    @Override
    public void setSelection(int position) {
        if (getChildCount() == 0) {
            // With no pages, currentScreen returns to 0 and the indicator is not notified.
            currentScreen = 0;
            return;
        }
        scroller.forceFinished(true);
        // Clearing the target keeps computeScroll from later replacing this selection with an
        // abandoned snap.
        nextScreen = INVALID_SCREEN;
        currentScreen = Math.max(0, Math.min(position, getChildCount() - 1));
        // Jumps straight to the page without animating; with 1080px pages, page 2 sits at 2160.
        scrollTo(currentScreen * getChildWidth(), 0);
        notifySwitched();
    }

    public final void notifySwitched() {
        if (indicator != null) {
            indicator.onViewFlowSwitched(getSelectedView(), currentScreen);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // EXACTLY at the view's own size, so each child fills one whole page.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
            childLeft += width;
        }
        // Re-aligns only when no snap is running, so a layout during the animation does not make
        // it jump.
        if (scroller.isFinished()) {
            scrollTo(currentScreen * getChildWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Tracking starts here, so the velocity also covers the part of the gesture before it is
        // intercepted.
        trackVelocity(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = x;
                // A down during a running snap is taken at once, so the finger catches the moving
                // page.
                scrolling = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - lastMotionX) > touchSlop) {
                    scrolling = true;
                    lastMotionX = x;
                    if (getParent() != null) {
                        // Keeps the parent from taking the horizontal drag away.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // True steals the rest of the gesture from the children and sends it to onTouchEvent.
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which raises scrollX toward the next page.
                int deltaX = (int) (lastMotionX - x);
                if (!scrolling && Math.abs(deltaX) > touchSlop) {
                    scrolling = true;
                }
                if (scrolling) {
                    // lastMotionX moves only while scrolling, so the slop is measured from the
                    // down point.
                    lastMotionX = x;
                    // Limits scrolling to the pages present; three 1080px pages allow 0 to 2160.
                    int maxScroll = Math.max(0, (getChildCount() - 1) * getChildWidth());
                    scrollTo(Math.max(0, Math.min(getScrollX() + deltaX, maxScroll)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    float velocityX = velocityTracker.getXVelocity();
                    // Positive velocity means the finger moved right, toward the previous page;
                    // 1500 px/s on page 2 snaps to page 1.
                    if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
                        snapToScreen(currentScreen - 1);
                    } else if (velocityX < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
                        snapToScreen(currentScreen + 1);
                    } else {
                        snapToDestination();
                    }
                }
                scrolling = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToDestination();
                scrolling = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    public final void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Settles on the screen that covers most of the view.
     */
    public final void snapToDestination() {
        int width = getChildWidth();
        if (width > 0) {
            // Rounds to the nearest page: with 1080px pages, scrollX 1700 gives 2240 / 1080 = 2
            // and scrollX 1600 gives 2140 / 1080 = 1.
            snapToScreen((getScrollX() + width / 2) / width);
        }
    }

    public void snapToScreen(int whichScreen) {
        if (getChildCount() == 0) {
            return;
        }
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        nextScreen = whichScreen;
        int delta = whichScreen * getChildWidth() - getScrollX();
        // The duration is twice the distance in milliseconds: 540px takes 1080 ms and a zero
        // distance takes 0.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves the view, and postInvalidate asks for the next one until the
            // scroller ends.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (nextScreen != INVALID_SCREEN) {
            // The snap has ended, so the page is committed and the indicator is notified once.
            currentScreen = nextScreen;
            nextScreen = INVALID_SCREEN;
            notifySwitched();
        }
    }

    @Override
    public void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (indicator != null) {
            // Every scrollTo, whether from a drag, a snap or a selection, reaches the indicator.
            indicator.onViewFlowScrolled(h, v, oldh, oldv);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screens change width, so the selection is applied again after the new layout.
        post(new ViewFlowRefreshTask(this));
    }

    public interface OnViewSwitchListener {
        void onViewFlowSwitched(View view, int position);
    }

    /**
     * Any data change, and any invalidation as well, rebuilds every child from the adapter.
     */
    private class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            reloadViews();
            post(new ViewFlowRefreshTask(ViewFlow.this));
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    }
}
