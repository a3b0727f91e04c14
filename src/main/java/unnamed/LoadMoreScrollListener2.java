/*
 * RecyclerView scroll listener for the refresh/load-more list view. It forwards every scroll
 * callback to the view's own scroll listener. It fires a near-bottom callback when the
 * second-to-last item becomes the last one visible. It starts a load-more when the last item
 * shows, as long as loading more is allowed and no load is running. Its state lives in the view
 * and is read and set through the view's static accessors.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;

public class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {
    public final RefreshLoadMoreListView view;
    public final LinearLayoutManager manager;

    public LoadMoreScrollListener2(RefreshLoadMoreListView view, LinearLayoutManager manager) {
        this.view = view;
        this.manager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (RefreshLoadMoreListView.getScrollListener(this.view) != null) {
            RefreshLoadMoreListView.getScrollListener(this.view).onScrolled(recyclerView, dx, dy);
        }

        // Adapter position of the last visible item, or RecyclerView.NO_POSITION (-1) when nothing
        // is visible.
        int pos = this.manager.findLastVisibleItemPosition();
        // Only downward scrolls (dy > 0) count. With 10 items this fires when position 8 is the
        // last visible one. The test is an equality, so a fling that jumps past position 8 does
        // not fire it.
        if (dy > 0 && pos == RefreshLoadMoreListView.getListAdapter(this.view).getItemCount() - 2 && RefreshLoadMoreListView.getScrollBottomListener(this.view) != null) {
            RefreshLoadMoreListView.getScrollBottomListener(this.view).onAction();
        }

        if (RefreshLoadMoreListView.isCanLoadMore(this.view) && dy > 0 && pos == RefreshLoadMoreListView.getListAdapter(this.view).getItemCount() - 1 &&
                !RefreshLoadMoreListView.isLoadingMore(this.view)) {
            // The loading flag is set before the listener is called, so later scroll events cannot
            // start a second load. No code here clears the flag, so load-more stays blocked until
            // it is set false again.
            RefreshLoadMoreListView.setLoadingMore(this.view, true);
            RefreshLoadMoreListView.notifyScrollStop(this.view);

            if (RefreshLoadMoreListView.getLoadMoreListener(this.view) != null)
                RefreshLoadMoreListView.getLoadMoreListener(this.view).onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (RefreshLoadMoreListView.getScrollListener(this.view) != null)
            RefreshLoadMoreListView.getScrollListener(this.view).onScrollStateChanged(recyclerView, newState);
    }
}
