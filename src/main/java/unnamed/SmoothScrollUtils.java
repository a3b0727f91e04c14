/*
 * Computes the scroll-bar offset, range and extent for a RecyclerView layout from two child views
 * that bound the visible span. With startAfterPadding false every value is counted in items. With
 * it true, the pixel distance from referenceChild's decorated start to boxView's decorated end is
 * spread evenly over the items between them. That average size stands in for items not laid out.
 * All three methods return 0 under the same guard.
 */
package unnamed;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SmoothScrollUtils {

    /**
     * Returns how far the view has scrolled: the number of items before the span, or in pixel mode
     * that count times the average item size plus how far referenceChild's start lies before the
     * padded start.
     */
    public static int calculateScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper,
                                     View referenceChild, View boxView, RecyclerView.LayoutManager helper,
                                     boolean startAfterPadding, boolean flipped) {
        // No children, zero state.getItemCount(), or a missing view gives offset 0.
        if (helper.getChildCount() == 0 || state.getItemCount() == 0 || referenceChild == null
                || boxView == null) {
            return 0;
        }
        final int minPosition = Math.min(
                helper.getPosition(referenceChild),
                helper.getPosition(boxView));
        final int maxPosition = Math.max(
                helper.getPosition(referenceChild),
                helper.getPosition(boxView));
        // Example: state.getItemCount() 100 and positions 10 and 19 give 10, or 80 when flipped.
        final int itemsBefore = flipped
                ? Math.max(0, state.getItemCount() - maxPosition - 1)
                : Math.max(0, minPosition);
        if (!startAfterPadding) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(boxView)
                - orientationHelper.getDecoratedStart(referenceChild));
        final int itemRange = Math.abs(helper.getPosition(referenceChild)
                - helper.getPosition(boxView)) + 1;
        // Example: boxView ending at 600 and referenceChild starting at -50 across 10 items give
        // 650 / 10 = 65 per item.
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        // Continuing the example with 10 items before and a padded start of 0: 10 * 65 + (0 -
        // (-50)) = 700.
        return Math.round(itemsBefore * avgSizePerRow
                + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(referenceChild)));
    }

    /**
     * Returns the total scrollable length: the item count, or in pixel mode the average item size
     * times the item count, so 65 per item over 100 items gives 6500.
     */
    public static int calculateScrollRange(RecyclerView.State state, OrientationHelper orientationHelper, View referenceChild,
                                    View boxView, RecyclerView.LayoutManager helper, boolean startAfterPadding) {
        if (helper.getChildCount() == 0 || state.getItemCount() == 0 || referenceChild == null
                || boxView == null) {
            return 0;
        }
        if (!startAfterPadding) {
            return state.getItemCount();
        }
        final int laidOutArea = orientationHelper.getDecoratedEnd(boxView)
                - orientationHelper.getDecoratedStart(referenceChild);
        final int itemRange = Math.abs(helper.getPosition(referenceChild)
                - helper.getPosition(boxView)) + 1;
        // The int cast truncates the product toward zero, while the offset above is rounded.
        return (int) ((float) laidOutArea / itemRange * state.getItemCount());
    }

    /**
     * Returns the visible length: the number of items in the span inclusive (positions 10 and 19
     * give 10), or in pixel mode the span's pixel size capped at the helper's total space.
     */
    public static int calculateScrollExtent(RecyclerView.State state, OrientationHelper orientationHelper, View referenceChild,
                                     View boxView, RecyclerView.LayoutManager helper, boolean startAfterPadding) {
        if (helper.getChildCount() == 0 || state.getItemCount() == 0 || referenceChild == null
                || boxView == null) {
            return 0;
        }
        if (!startAfterPadding) {
            return Math.abs(helper.getPosition(referenceChild)
                    - helper.getPosition(boxView)) + 1;
        }
        final int extend = orientationHelper.getDecoratedEnd(boxView)
                - orientationHelper.getDecoratedStart(referenceChild);
        return Math.min(orientationHelper.getTotalSpace(), extend);
    }
}
