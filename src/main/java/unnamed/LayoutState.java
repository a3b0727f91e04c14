/*
 * Mutable cursor for a RecyclerView layout pass. It holds the position to fill next, the step
 * taken after each fetched child, the layout direction and the remaining pixel space.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 布局过程中的状态。
 */
public class LayoutState {
    public boolean h;

    public boolean i;

    /** 可用空间（像素）。 */
    public int available;

    public int startLine=0;

    public int endLine=0;

    /** 当前需要布局的数据位置。 */
    public int currentPosition;

    /** 每取出一个子项后，当前位置的增量。 */
    public int itemDirection;

    public int layoutDirection;

    public boolean a = true;

    /**
     * 当前位置是否在数据范围内。
     */
    public boolean hasMore(RecyclerView.State state) {
        // Valid only for 0 <= currentPosition < state.getItemCount().
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }

    /**
     * 取出当前位置的子项，并按{@link #itemDirection}前进到下一位置。
     */
    public View next(RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(currentPosition);
        // With currentPosition 5 and itemDirection -1, this call returns the view for 5 and leaves
        // position 4. Call hasMore first, because getViewForPosition throws for a position outside
        // the item count.
        currentPosition += itemDirection;
        return view;
    }

}
