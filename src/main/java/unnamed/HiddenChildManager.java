package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks which children of the wrapped parent are hidden. getChildCount, getChildAt and
 * indexOfChild skip hidden children, while the unfiltered methods count them. Every add or removal
 * on the callback must be paired with a matching bit insert or removal, or later indexes shift.
 */
public class HiddenChildManager {

    /**
     * One bit per child, in the callback's child order. A set bit means the child is hidden.
     */
    public final BitBucket hiddenBits;
    /**
     * getChildCount subtracts this size, so every entry must still be a child of the callback.
     */
    public final List<View> hiddenViews;
    public final ChildCallback callback;

    public interface ChildCallback {
        public int getChildCount();
        public void addView(View child, int index);
        public int indexOfChild(View view);
        public void removeViewAt(int index);
        public View getChildAt(int offset);
        public void removeAllViews();
        public RecyclerView.ViewHolder getChildViewHolder(View view);
        public void attachViewToParent(View child, int index,
                                       ViewGroup.LayoutParams layoutParams);
        public void detachViewFromParent(int offset);
        public void removeView(View view);
        public void detachView(View view);
    }

    public HiddenChildManager(ChildCallback callback) {
        this.callback = callback;
        hiddenBits = new BitBucket();
        hiddenViews = new ArrayList<View>();
    }

    /**
     * Adds a view to the RecyclerView, using provided flag.
     *
     * @param child the view to add
     * @param hidden true if view should be initially hidden
     */
    public void addView(View child, boolean hidden) {
        // A negative index makes addViewAt append after all current children, hidden ones
        // included.
        addViewAt(child, -1, hidden);
    }

    /**
     * Records the view and calls detachView on it. It does not touch hiddenBits, so callers set
     * the bit themselves.
     */
    public final void addHiddenView(View child) {
        hiddenViews.add(child);
        callback.detachView(child);
    }

    /**
     * Returns the hidden view whose holder has the given layout position and is neither
     * invalid nor removed.
     * @param index layout position to look for
     * @return the matching hidden view, or null if there is none
     */
    public View getHiddenView(int index) {
        final int hiddenCount = hiddenViews.size();
        for (int i = 0; i < hiddenCount; i++) {
            final View view = hiddenViews.get(i);
            final RecyclerView.ViewHolder holder = callback.getChildViewHolder(view);
            if (holder.getLayoutPosition() == index && !holder.isInvalid() && !holder.isRemoved()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Removes a view from the RecyclerView.
     *
     * @param view The view to remove
     */
    public void removeView(View view) {
        int index = callback.indexOfChild(view);
        // A view that is not a child is ignored.
        if (index < 0) {
            return;
        }
        // removeAt shifts the later bits down by one and reports whether this child was hidden.
        if (hiddenBits.removeAt(index)) {
            removeHiddenView(view);
        }
        callback.removeViewAt(index);

    }

    /**
     * Removes the child at the provided index from RecyclerView.
     *
     * @param originalIndex Index of the child to remove
     */
    public void removeViewAt(int originalIndex) {
        final int offset = getOffsetIndex(originalIndex);
        final View child = callback.getChildAt(offset);
        if (child == null) {
            return;
        }
        if (hiddenBits.removeAt(offset)) {
            removeHiddenView(child);

        }
        callback.removeViewAt(offset);
    }

    /**
     * Removes all views from the RecyclerView.
     */
    public void removeAllViews() {
        hiddenBits.reset();
        // Walks backwards so that remove(i) never shifts entries not yet visited.
        for (int i = hiddenViews.size() - 1; i >= 0; i--) {
            View view = hiddenViews.get(i);
            callback.removeView(view);
            hiddenViews.remove(i);
        }
        callback.removeAllViews();
    }

    /**
     * Returns whether the given view is in the hidden list.
     *
     * @param view The view to check
     * @return true if the view is hidden
     */
    public boolean isHidden(View view) {
        return hiddenViews.contains(view);
    }


    /**
     * Returns the index of the given child among the children that are not hidden.
     *
     * @param child The child whose index is looked up
     * @return The index of the child. Returns -1 if View is not a child or is hidden.
     */
    public int indexOfChild(View child) {
        final int index = callback.indexOfChild(child);
        if (index == -1) {
            return -1;
        }
        if (hiddenBits.isSet(index)) {
            return -1;
        }
        // Example: full index 3 with hidden children at 1 and 2 gives 3 - 2 = 1.
        return index - hiddenBits.countBitsBefore(index);
    }

    /**
     * Returns the number of children that are not hidden.
     *
     * @return Number of children that are not hidden.
     * @see #getChildAt(int)
     */
    public int getChildCount() {
        return callback.getChildCount() - hiddenViews.size();
    }


    /**
     * Returns the total number of children.
     *
     * @return The total number of children including the hidden views.
     * @see #getUnfilteredChildAt(int)
     */
    public int getUnfilteredChildCount() {
        return callback.getChildCount();
    }

    /**
     * Returns the child at the specified offset, not counting hidden children.
     *
     * @see #getUnfilteredChildAt(int)
     */
    public View getChildAt(int offset) {
        final int position = getOffsetIndex(offset);
        return callback.getChildAt(position);
    }

    /**
     * Returns the  child at the specified index, including hidden children.
     *
     * @see #getChildAt(int)
     */
    public View getUnfilteredChildAt(int index) {
        return callback.getChildAt(index);
    }

    /**
     * Maps an index among visible children to the full child index, or returns -1 when the index
     * is negative or past the last visible child. Example: with children 0..4 and 1, 2 hidden,
     * index 1 maps to 3.
     */
    public final int getOffsetIndex(int index) {
        if (index < 0) {
            return -1; //anything below 0 won't work as diff will be undefined.
        }
        // assume the entire set is present
        final int limit = callback.getChildCount();
        int removedHidden = index;
        // The answer is never below index, so the scan starts there. Each step jumps ahead by the
        // number of visible children still missing.
        for (int i = removedHidden; i < limit; ) {
            final int hiddenBefore = hiddenBits.countBitsBefore(i);
            final int diff = index - (i - hiddenBefore);
            if (diff == 0) {
                // Landing on a hidden child moves past it to the next visible one.
                while (hiddenBits.isSet(i)) {
                    i++;
                }
                return i;
            }
            // skip ahead by the number of positions still missing
            i += diff;
        }
        return -1;
    }


    /**
     * Marks a child view as hidden
     *
     * @param view The view to hide
     */
    public void hideView(View view) {
        // Throws for a non-child instead of setting a bit at -1.
        final int offset = callback.indexOfChild(view);
        if (offset < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        hiddenBits.set(offset);
        addHiddenView(view);
    }

    /**
     * Move a child view from hidden set into the regular set.
     *
     * @param view The hidden view to move into visible set.
     *
     */
    public void unhideView(View view) {
        final int offset = callback.indexOfChild(view);
        if (offset < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        if (!hiddenBits.isSet(offset)) {
            throw new RuntimeException("trying to unhide a view that was not hidden" + view);
        }
        hiddenBits.clear(offset);
        // removeHiddenView also hands the view to callback.removeView.
        removeHiddenView(view);
    }

    /**
     * Removes the provided View from the hidden list and notifies the callback.
     *
     * @param view The View to remove.
     * @return true if the View was in the hidden list
     */
    public final boolean removeHiddenView(View view) {
        if ( hiddenViews.remove(view) ) {
            callback.removeView(view);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return hiddenBits.toString() + ", hidden list:" +hiddenViews.size();
    }

    /**
     * Adds a view to the RecyclerView at the given index.
     *
     * @param child     View to add.
     * @param index     Index of the View in the full list, including hidden ones.
     * @param hidden    True if this View should be hidden initially.
     */
    public void addViewAt(View child, int index, boolean hidden) {
        final int offset;
        // A non-negative index goes through getOffsetIndex, so it is counted among visible
        // children.
        if (index < 0) {
            offset = callback.getChildCount();
        } else {
            offset = getOffsetIndex(index);
        }
        // The bit is inserted at the same offset the child will take, shifting later bits up to
        // stay aligned.
        hiddenBits.insertAt(offset, hidden);
        if (hidden) {
            addHiddenView(child);
        }
        callback.addView(child, offset);
    }

    /**
     * Removes a view from the RecyclerView only if it is hidden.
     *
     * @param view The hidden View to remove
     * @return true if the View is found and it is hidden, otherwise false
     */
    public boolean removeViewIfHidden(View view) {
        final int index = callback.indexOfChild(view);
        // A view that is not a child still returns true after it is dropped from the hidden list.
        if (index == -1) {
            removeHiddenView(view);
            return true;
        }
        if (hiddenBits.isSet(index)) {
            // The bit is dropped before the child, so both remain aligned.
            hiddenBits.removeAt(index);
            removeHiddenView(view);
            callback.removeViewAt(index);
            return true;
        }
        return false;
    }


    /**
     * Adds a view to the RecyclerView at the index indicated with
     * an explicitly specified layout parameters
     *
     * @param child         View to add.
     * @param index         Index of the View in the full list, including hidden ones.
     * @param layoutParams  Layout parameters to specify when attaching the view.
     * @param hidden        True if this View should be hidden initially.
     */
    public void addViewWithParams(View child, int index, ViewGroup.LayoutParams layoutParams,
                                  boolean hidden) {
        final int offset;
        if (index < 0) {
            offset = callback.getChildCount();
        } else {
            offset = getOffsetIndex(index);
        }
        hiddenBits.insertAt(offset, hidden);
        if (hidden) {
            addHiddenView(child);
        }
        callback.attachViewToParent(child, offset, layoutParams);
    }

    /**
     * Detaches the view at the given index
     *
     * @param index The index of the child to detach
     */
    public void detachViewAt(int index) {
        // The bit at the offset is removed before detaching so that later bits stay aligned with
        // the remaining children.
        final int offset = getOffsetIndex(index);
        // un hide the child so that when we detach, we cannot get into wrong state
        hiddenBits.removeAt(offset);
        callback.detachViewFromParent(offset);
    }

    /**
     * Each bit in mData corresponds to a single child and if it is set, the child is hidden.
     * Bits beyond 64 are stored in the chained mNext bucket.
     */
    static class BitBucket {

        public long mData = 0;

        public BitBucket mNext;

        public BitBucket() {
        }

        /**
         * Buckets are chained lazily. Offsets of 64 and above recurse into mNext with 64
         * subtracted.
         */
        public final void ensureNext() {
            if (mNext == null) {
                mNext = new BitBucket();
            }
        }

        public void reset() {
            mData = 0;
            if (mNext != null) {
                mNext.reset();
            }
        }

        public boolean isSet(int offset) {
            // Even a read past 64 creates the next bucket.
            if (offset >= 64) {
                ensureNext();
                return mNext.isSet(offset - 64);
            }
            return (mData & (1L << offset)) != 0;
        }


        public boolean removeAt(int index) {
            if (index >= 64) {
                ensureNext();
                return mNext.removeAt(index - 64);
            }

            // Example: mData 0b1011, index 1, gives the result 0b101.
            final long mask = (1L << index);
            final boolean value = (mData & mask) != 0;
            mData &= ~mask;
            // shift the bits above index down by one, keeping the bits below it
            final long before = mask - 1;
            // The part above index has bit 0 cleared, so rotating always leaves bit 63 zero, ready
            // for the carry below.
            mData = Long.rotateRight(mData & ~before, 1) | mData & before;
            if (mNext != null) {
                // The next bucket's lowest bit moves into bit 63 here, then that bucket shifts
                // down in turn.
                if (mNext.isSet(0)) {
                    set(63);
                }
                mNext.removeAt(0);
            }
            return value;
        }

        public void set(int offset) {
            if (offset >= 64) {
                ensureNext();
                mNext.set(offset - 64);
            } else {
                mData |= 1L << offset;
            }
        }

        @Override
        public String toString() {
            return mNext == null ? Long.toBinaryString(mData) : mNext.toString() + "xx"
                    + Long.toBinaryString(mData);
        }


        public void clear(int offset) {
            // With no next bucket the bit is already zero, so nothing is created.
            if (offset >= 64) {
                if (mNext != null) {
                    mNext.clear(offset - 64);
                }
            } else {
                mData &= ~(1L << offset);

            }
        }

        /**
         * Counts set bits below i across the chain. When i is 64 or more and there is no next
         * bucket, all bits of this word count.
         */
        public int countBitsBefore(int i) {
            if (mNext == null) {
                if (i >= 64) {
                    return Long.bitCount(mData);
                }
                return Long.bitCount(mData & ((1L << i) - 1));
            }

            if (i < 64) {
                return Long.bitCount(mData & ((1L << i) - 1));
            }
            return mNext.countBitsBefore(i-64) + Long.bitCount(mData);
        }


        /**
         * Shifts bits at index and above up by one, then writes value at index. Example: 0b101
         * with insertAt(1, true) gives 0b1011.
         */
        public void insertAt(int index, boolean value) {
            if (index >= 64) {
                ensureNext();
                mNext.insertAt(index - 64, value);
                return;
            }
            final long mask = (1L << index) - 1;
            // The old bit 63 is pushed out by the shift and carried into bit 0 of the next bucket.
            final boolean lastBit = (mData & (1L << 63)) != 0;
            final long excludedData = (mData & ~mask) << 1;

            mData = excludedData | (mData & mask);
            if (value) {
                set(index);
            } else {
                clear(index);
            }
            // A next bucket is created only when a set bit overflows. An existing chain is always
            // shifted.
            if (lastBit || mNext != null) {
                ensureNext();
                mNext.insertAt(0, lastBit);
            }
        }

    }

}
