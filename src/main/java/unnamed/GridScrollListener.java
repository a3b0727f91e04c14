/*
 * After each scroll, tells a scrollable grid view whether it sits at the top.
 */
package unnamed;

import com.mob.tools.gui.ScrollableGridView;

public class GridScrollListener implements ScrollNotifier.ScrollListener {
    public final ScrollableGridView gridView;

    public GridScrollListener(ScrollableGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onScrolled(ScrollNotifier notifier, int l, int t, int oldl, int oldt) {
        // True only when both the new and the previous vertical offsets are zero or less.
        boolean scrollToTop = t <= 0 && oldt <= 0;
        ScrollableGridView.a(gridView, scrollToTop);
    }
}
