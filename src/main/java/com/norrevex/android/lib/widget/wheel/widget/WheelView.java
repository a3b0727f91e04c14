/*
 * Draws a vertical picker over an Adapter's item views, about five rows tall, with the current
 * item centred between two lines. Touches go to a GestureDetector: drags move scrollPos directly,
 * and flings start the Scroller. computeScroll then feeds the Scroller's Y into moveTo, which
 * clamps it and updates currentItem, so listeners hear of each row crossed. Once no finger is down
 * and the Scroller has stopped, settle snaps scrollPos to the nearest whole row, either by a short
 * scroll or by leaving the moving state. While moving, drawing follows scrollPos; at rest it
 * follows currentItem.
 */
package com.norrevex.android.lib.widget.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelScrollListener;
import unnamed.WheelViewDataObserver;

/**
 * A vertical picker wheel. It shows a few of the adapter's items with the current one in the
 * middle band; dragging or flinging turns it, and it settles on the item nearest the middle.
 * Changing listeners hear of each new current item, also while it turns.
 */
public class WheelView extends View {
    /**
     * Rows shown when the parent leaves the height free. onDraw draws VISIBLE_ITEMS / 2 + 1 = 3
     * rows on each side of the middle.
     */
    public static final int VISIBLE_ITEMS = 5;
    /**
     * Duration of the snap scroll that settle starts.
     */
    public static final int SETTLE_MILLIS = 200;

    public Adapter viewAdapter;
    public int currentItem = 0;
    /**
     * The raw measured height of item 0, where 0 means not measured yet; getItemHeight applies the
     * minimum height, so callers should read the height through it.
     */
    public int itemHeight = 0;
    // While the wheel moves, its position in pixels: item i is in the middle at i * itemHeight.
    public int scrollPos = 0;
    /**
     * True from a touch down until settle finds scrollPos exactly on a row. While true, scrollPos
     * rather than currentItem gives the drawn position.
     */
    public boolean moving = false;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; it keeps computeScroll from
     * settling under a finger.
     */
    public boolean touching = false;
    public final List<WheelScrollListener> changingListeners = new ArrayList<>();
    public final DataSetObserver dataObserver = new WheelViewDataObserver(this);
    /**
     * Keyed by item index and handed back to getView as the convert view, so each index reuses the
     * view it got before.
     */
    public final SparseArray<View> itemViews = new SparseArray<>();
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    public final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new WheelGestureListener());
        // Without this, a finger held still before dragging would become a long press, after which
        // the detector reports no scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(Color.parseColor("#FFDDDDDD"));
        // At least one pixel wide, and one dp on denser screens.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * Unregisters from the old adapter so its changes stop reaching this view. The refresh clears
     * the caches because the cached views and height came from the old adapter.
     */
    public void setViewAdapter(Adapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        refreshItems(true);
    }

    public void addChangingListener(WheelScrollListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Does nothing on an empty wheel. Otherwise it stops any fling or settle and jumps without
     * animation; the index is clamped, so with 5 items 9 becomes 4 and -2 becomes 0. Listeners
     * hear only if the item changes.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scroller.forceFinished(true);
        moving = false;
        updateCurrentItem(Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    /**
     * Reads the adapter again; clearCaches also drops the item views kept for reuse.
     */
    public void refreshItems(boolean clearCaches) {
        // Zeroing itemHeight makes getItemHeight measure the new item 0.
        if (clearCaches) {
            itemViews.clear();
            itemHeight = 0;
        }
        scroller.forceFinished(true);
        moving = false;
        int count = getItemsCount();
        // Pulls currentItem back into range when the count shrinks, e.g. 7 with 3 items becomes 2.
        // It is assigned directly, so listeners are not told.
        currentItem = count == 0 ? 0 : Math.min(currentItem, count - 1);
        requestLayout();
        invalidate();
    }

    public final int getItemsCount() {
        // A missing adapter counts as empty, which the empty checks elsewhere rely on.
        return viewAdapter == null ? 0 : viewAdapter.getCount();
    }

    public final void updateCurrentItem(int index) {
        if (index != currentItem) {
            currentItem = index;
            // Iterates over a copy so a listener can add listeners during the callback without a
            // ConcurrentModificationException.
            for (WheelScrollListener listener : new ArrayList<>(changingListeners)) {
                listener.onItemSelected(this, index);
            }
        }
    }

    public final View getItemView(int index) {
        // The view kept for this same index is passed as the convert view, or null the first time.
        View view = viewAdapter.getView(index, itemViews.get(index), null);
        itemViews.put(index, view);
        return view;
    }

    /**
     * Measures item 0 once with no constraints, then applies a 40 dp floor on every read. For
     * example, at density 2 an item measuring 30 px gives 80.
     */
    public final int getItemHeight() {
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = getItemView(0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        int minHeight = (int) (40 * getResources().getDisplayMetrics().density);
        return Math.max(itemHeight, minHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows; resolveSize lets an exact or at-most height from the parent win.
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        float middle = getHeight() / 2f;
        int count = getItemsCount();
        if (count > 0) {
            // A fractional row index at the middle, e.g. scrollPos 150 with rows of 100 gives 1.5.
            float position = moving ? scrollPos / (float) height : currentItem;
            // One extra row on each side covers rows only partly in view. From position 1.5 this
            // gives rows 0 to 4, capped at the last item.
            int first = Math.max(0, (int) position - VISIBLE_ITEMS / 2 - 1);
            int last = Math.min(count - 1, (int) position + VISIBLE_ITEMS / 2 + 1);
            for (int i = first; i <= last; i++) {
                View view = getItemView(i);
                view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                view.layout(0, 0, getWidth(), height);
                // With a divisor of 3.5, a distance of 1 gives alpha 182, while a distance of 3
                // falls under the 0.2 floor and gets 51.
                float distance = Math.abs(i - position);
                // Items fade the further they are from the middle.
                int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (VISIBLE_ITEMS / 2f + 1)));
                canvas.save();
                // Places row i so its centre sits (i - position) rows away from the view's middle;
                // the row at position lands between the two lines.
                canvas.translate(0, middle - height / 2f + (i - position) * height);
                // An offscreen layer makes the whole item view fade as one. The two restores pop
                // this layer and the translation.
                canvas.saveLayerAlpha(0, 0, getWidth(), height, alpha);
                view.draw(canvas);
                canvas.restore();
                canvas.restore();
            }
        }
        // The band lines are drawn even when there are no items.
        canvas.drawLine(0, middle - height / 2f, getWidth(), middle - height / 2f, linePaint);
        canvas.drawLine(0, middle + height / 2f, getWidth(), middle + height / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty wheel leaves the gesture to others.
        if (getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over vertical drags on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        // The detector has already seen ACTION_UP at this point, so a fling has already started
        // the Scroller. That fling settles later from computeScroll; a plain release settles here.
        if (!touching && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    /**
     * The scrollPos of the last item, e.g. 10 items of 80 px give 720; it is 0 for one or no
     * items.
     */
    public final int getMaxScroll() {
        return Math.max(0, (getItemsCount() - 1) * getItemHeight());
    }

    public final void moveTo(int pos) {
        // Clamps, then makes the nearest row current, e.g. 130 with rows of 80 rounds 1.625 to row
        // 2. This is how listeners hear of changes during drags and flings.
        scrollPos = Math.max(0, Math.min(pos, getMaxScroll()));
        updateCurrentItem(Math.round(scrollPos / (float) getItemHeight()));
        invalidate();
    }

    /**
     * Turns the wheel the rest of the way to the item nearest the middle.
     */
    public final void settle() {
        // Settles only after a touch has put the wheel in the moving state.
        if (!moving) {
            return;
        }
        int height = getItemHeight();
        // The nearest row's position, e.g. 130 with rows of 80 gives 160 and a 30 px scroll.
        int target = Math.round(scrollPos / (float) height) * height;
        if (target != scrollPos) {
            scroller.startScroll(0, scrollPos, 0, target - scrollPos, SETTLE_MILLIS);
            invalidate();
        } else {
            // The wheel is already on a row, so it leaves the moving state and drawing goes back
            // to currentItem.
            moving = false;
            updateCurrentItem(target / height);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // This is true while a fling or settle runs, and each frame asks for the next. Once the
        // settle scroll ends, the next call reaches settle again, which finds scrollPos on a row
        // and stops moving.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidate();
        } else if (moving && !touching) {
            settle();
        }
    }

    private class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // From rest, the drag starts at currentItem's row. If a scroll is running, it starts
            // from the Scroller's current Y, so a touch catches a fling where it is.
            if (!moving || !scroller.isFinished()) {
                scrollPos = moving ? scroller.getCurrY() : currentItem * getItemHeight();
            }
            scroller.forceFinished(true);
            moving = true;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is positive when the finger moves up, which turns the wheel toward later
            // items.
            moveTo(scrollPos + (int) distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is negated because scrollPos grows as the finger moves up. Y is bounded to
            // the range 0 to getMaxScroll.
            scroller.fling(0, scrollPos, 0, (int) -velocityY, 0, 0, 0, getMaxScroll());
            invalidate();
            return true;
        }
    }
}
